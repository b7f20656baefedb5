// Stand-in for the portal's dialog base: a plain, non-modal JDialog.
package com.lanvebex.catweb.base.awt;

import java.awt.Frame;

import javax.swing.JDialog;

public class DialogBox extends JDialog
{

	public DialogBox(Frame owner, String title)
	{
		super(owner, title);
	}
}
