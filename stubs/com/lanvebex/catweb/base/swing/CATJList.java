// Stand-in for the portal's Swing widget: the plain JList with the constructor the project uses.
package com.lanvebex.catweb.base.swing;

public class CATJList extends javax.swing.JList
{

	public CATJList(Object[] items)
	{
		super(items);
	}
}
