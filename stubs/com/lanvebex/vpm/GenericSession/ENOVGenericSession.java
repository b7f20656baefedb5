// Stand-in for the portal's server session. The setting session.saveNeeded=true starts it with
// unsaved changes.
package com.lanvebex.vpm.GenericSession;

public class ENOVGenericSession
{

	private static boolean saveNeeded_ = Boolean.getBoolean("session.saveNeeded");

	public static boolean isSaveNeeded()
	{
		return saveNeeded_;
	}

	public static boolean saveSession()
	{
		System.out.println("session saved");
		saveNeeded_ = false;
		return true;
	}

	public static void flushCache()
	{
		System.out.println("session cache flushed");
	}
}
