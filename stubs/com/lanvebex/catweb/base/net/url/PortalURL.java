// Stand-in for the portal's URL: the address of a selected object, as the portal gives it.
package com.lanvebex.catweb.base.net.url;

public class PortalURL
{

	private String spec_;

	public PortalURL(String spec)
	{
		spec_ = spec;
	}

	public String toString()
	{
		return spec_;
	}
}
