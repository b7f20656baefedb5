// Stand-in for the portal's shared services: its main window, its messages and where its server is.
package com.lanvebex.catweb.base.util;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CommonSupport
{

	private static JFrame mainFrame_;

	/** The portal's main window; null until the host sets it. */
	public static JFrame getMainFrame()
	{
		return mainFrame_;
	}

	public static void setMainFrame(JFrame frame)
	{
		mainFrame_ = frame;
	}

	/**
	 * Shows the text to the user over the main window without waiting for an answer, and prints
	 * it. The type is a JOptionPane message type.
	 */
	public static void sendNonAckMessage(int type, String text)
	{
		System.out.println("message: " + text);
		JDialog dialog =
			new JOptionPane(text, type).createDialog(mainFrame_, "Message");
		dialog.setModal(false);
		dialog.setVisible(true);
	}

	public static String getClientId()
	{
		return System.getProperty("user.name");
	}

	/** The setting portal.serverHost, this machine by default. */
	public static String getServerHost()
	{
		return System.getProperty("portal.serverHost", "localhost");
	}
}
