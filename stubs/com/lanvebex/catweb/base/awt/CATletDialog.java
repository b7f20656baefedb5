// Stand-in for the portal's CATlet dialog: remembers the component it is placed over.
package com.lanvebex.catweb.base.awt;

import java.awt.Component;
import java.awt.Frame;

public class CATletDialog extends DialogBox
{

	protected Component linked_;

	public CATletDialog(Frame owner, String title)
	{
		super(owner, title);
	}

	public void linkToComponent(Component component)
	{
		linked_ = component;
	}
}
