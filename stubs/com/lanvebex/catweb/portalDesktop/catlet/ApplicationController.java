// Stand-in for the portal desktop's controller: it knows which CATlet the host has activated.
package com.lanvebex.catweb.portalDesktop.catlet;

import com.lanvebex.catweb.base.catlet.ICATlet;

public class ApplicationController
{

	private static final ApplicationController instance_ = new ApplicationController();

	private ICATlet activeCATlet_;

	public static ApplicationController getInstance()
	{
		return instance_;
	}

	/** Null until the host activates a CATlet. */
	public ICATlet getActiveCATlet()
	{
		return activeCATlet_;
	}

	public void setActiveCATlet(ICATlet catlet)
	{
		activeCATlet_ = catlet;
	}
}
