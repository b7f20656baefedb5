// Stand-in for the portal's Swing widget: the plain JComboBox with the constructor the project uses.
package com.lanvebex.catweb.base.swing;

public class CATJComboBox extends javax.swing.JComboBox
{

	public CATJComboBox(java.util.Vector items)
	{
		super(items);
	}
}
