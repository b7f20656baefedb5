package com.lanvebex.location.util;

import java.util.ResourceBundle;

/**
 * NLS strings of the location commands, from the bundles LocationWidgets and LocationMessages. A
 * key that its bundle lacks comes back unchanged.
 */
public class LocationLanguage
{

	private static final ResourceBundle widgets_ =
		ResourceBundle.getBundle("com.lanvebex.location.util.LocationWidgets");
	private static final ResourceBundle messages_ =
		ResourceBundle.getBundle("com.lanvebex.location.util.LocationMessages");

	public static String getWidgetsString(String key)
	{
		return getString(widgets_, key);
	}

	public static String getMessagesString(String key)
	{
		return getString(messages_, key);
	}

	private static String getString(ResourceBundle bundle, String key)
	{
		return bundle.containsKey(key) ? bundle.getString(key) : key;
	}
}
