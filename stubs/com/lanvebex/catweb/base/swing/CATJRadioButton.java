// Stand-in for the portal's Swing widget: the plain JRadioButton with the constructor the project uses.
package com.lanvebex.catweb.base.swing;

public class CATJRadioButton extends javax.swing.JRadioButton
{

	public CATJRadioButton(String text, boolean selected)
	{
		super(text, selected);
	}
}
