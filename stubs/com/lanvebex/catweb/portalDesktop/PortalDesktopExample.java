// Example start, playing the portal desktop's part: it shows the main window with a status bar,
// activates a CATlet and hands the object URLs of its command line to the command.
package com.lanvebex.catweb.portalDesktop;

import com.lanvebex.catweb.base.net.url.PortalURL;
import com.lanvebex.catweb.base.util.CommonSupport;
import com.lanvebex.catweb.portalDesktop.catlet.ApplicationController;
import com.lanvebex.replication.SendToExternalSites;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class PortalDesktopExample
{

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() ->
		{
			JFrame frame = new JFrame("Portal Desktop");
			JLabel statusBar = new JLabel(" ");
			frame.add(statusBar, BorderLayout.SOUTH);
			frame.setSize(800, 600);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
			CommonSupport.setMainFrame(frame);
			ApplicationController.getInstance().setActiveCATlet(text ->
			{
				statusBar.setText(text);
				System.out.println("status: " + text);
			});
			PortalURL[] urls = new PortalURL[args.length];
			for (int i = 0; i < args.length; i++)
			{
				urls[i] = new PortalURL(args[i]);
			}
			new SendToExternalSites().handlePortalURL(urls);
		});
	}
}
