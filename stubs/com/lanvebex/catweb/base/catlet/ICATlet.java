// Stand-in for the portal's CATlet: an application running in the portal desktop.
package com.lanvebex.catweb.base.catlet;

public interface ICATlet
{

	void displayStatusBarMessage(String text);
}
