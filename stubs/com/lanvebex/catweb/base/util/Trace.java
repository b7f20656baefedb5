// Stand-in for the portal's trace: named lines on standard error.
package com.lanvebex.catweb.base.util;

public class Trace
{

	private String name_;

	private Trace(String name)
	{
		name_ = name;
	}

	public static Trace getInstance(String name)
	{
		return new Trace(name);
	}

	public void println(String text)
	{
		System.err.println("[" + name_ + "] " + text);
	}
}
