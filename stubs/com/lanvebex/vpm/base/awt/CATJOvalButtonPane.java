// Stand-in for the portal's option pane: JOptionPane's dialogs as they are.
package com.lanvebex.vpm.base.awt;

public class CATJOvalButtonPane extends javax.swing.JOptionPane
{
}
