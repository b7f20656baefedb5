// Stand-in for the portal's Swing widget: the plain JCheckBox with the constructor the project uses.
package com.lanvebex.catweb.base.swing;

public class CATJCheckBox extends javax.swing.JCheckBox
{

	public CATJCheckBox(String text)
	{
		super(text);
	}
}
