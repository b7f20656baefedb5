// Stand-in for the portal's command interface: the portal calls it with the selected objects.
package com.lanvebex.catweb.base.net.url;

public interface PortalURLHandler
{

	void handlePortalURL(PortalURL[] urls);
}
