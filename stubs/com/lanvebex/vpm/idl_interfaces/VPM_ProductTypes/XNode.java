// Stand-in for the server's handle of one object: its id.
package com.lanvebex.vpm.idl_interfaces.VPM_ProductTypes;

public class XNode
{

	public final String id;

	public XNode(String id)
	{
		this.id = id;
	}
}
