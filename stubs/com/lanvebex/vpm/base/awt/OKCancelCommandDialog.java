// Stand-in for the portal's OK/Cancel dialog: a plain non-modal JDialog; OK and Cancel close it.
package com.lanvebex.vpm.base.awt;

import com.lanvebex.enovia.util.EnoviaLanguage;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class OKCancelCommandDialog extends JDialog
{

	private Component linked_;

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

	/** Remembers the component the dialog is placed over. */
	public void linkToComponent(Component component)
	{
		linked_ = component;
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
