// Stand-in for the portal's OK/Cancel dialog: OK and Cancel both close it.
package com.lanvebex.vpm.base.awt;

import com.lanvebex.catweb.base.awt.CATletDialog;
import com.lanvebex.enovia.util.EnoviaLanguage;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;

public class OKCancelCommandDialog extends CATletDialog
{

	public JButton OKButton = new JButton(EnoviaLanguage.getDocMessage("CmdOK"));
	public JButton CancelButton = new JButton(EnoviaLanguage.getDocMessage("CmdCancel"));

	public OKCancelCommandDialog(Frame owner, String title)
	{
		super(owner, title);
		JPanel buttons = new JPanel();
		buttons.add(OKButton);
		buttons.add(CancelButton);
		add("South", buttons);
		OKButton.addActionListener(e -> okPressed());
		CancelButton.addActionListener(e -> closeDialog());
	}

	protected void okPressed()
	{
		closeDialog();
	}

	public void closeDialog()
	{
		dispose();
	}

	/** Sizes the dialog and centers it over the linked component, or the screen. */
	public void centerDialog()
	{
		pack();
		setLocationRelativeTo(linked_);
	}
}
