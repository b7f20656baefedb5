// Stand-in for the portal's Swing widget: the plain ButtonGroup.
package com.lanvebex.catweb.base.swing;

public class CATButtonGroup extends javax.swing.ButtonGroup
{
}
