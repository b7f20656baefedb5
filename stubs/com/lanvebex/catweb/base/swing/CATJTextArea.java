// Stand-in for the portal's Swing widget: the plain JTextArea with the constructor the project uses.
package com.lanvebex.catweb.base.swing;

public class CATJTextArea extends javax.swing.JTextArea
{

	public CATJTextArea(int rows, int columns)
	{
		super(rows, columns);
	}
}
