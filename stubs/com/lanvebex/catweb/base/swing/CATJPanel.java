// Stand-in for the portal's Swing widget: the plain JPanel.
package com.lanvebex.catweb.base.swing;

public class CATJPanel extends javax.swing.JPanel
{
}
