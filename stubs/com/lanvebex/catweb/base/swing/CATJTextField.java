// Stand-in for the portal's Swing widget: the plain JTextField with the constructor the project uses.
package com.lanvebex.catweb.base.swing;

public class CATJTextField extends javax.swing.JTextField
{

	public CATJTextField(int columns)
	{
		super(columns);
	}
}
