// Stand-in for the portal's language strings: the OK and Cancel labels.
package com.lanvebex.enovia.util;

public class EnoviaLanguage
{

	/** Returns the label of a command key; an unknown key comes back unchanged. */
	public static String getDocMessage(String key)
	{
		switch (key)
		{
			case "CmdOK":
				return "OK";
			case "CmdCancel":
				return "Cancel";
			default:
				return key;
		}
	}
}
