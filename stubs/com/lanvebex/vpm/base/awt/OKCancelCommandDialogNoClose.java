// Stand-in for the portal's OK/Cancel dialog whose OK does not close it: its listeners decide.
package com.lanvebex.vpm.base.awt;

import java.awt.Frame;

public class OKCancelCommandDialogNoClose extends OKCancelCommandDialog
{

	public OKCancelCommandDialogNoClose(Frame owner, String title)
	{
		super(owner, title);
	}

	protected void okPressed()
	{
	}
}
