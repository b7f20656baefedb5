// Stand-in for the portal's Swing widget: the plain JLabel with the constructor the project uses.
package com.lanvebex.catweb.base.swing;

public class CATJLabel extends javax.swing.JLabel
{

	public CATJLabel(String text)
	{
		super(text);
	}
}
