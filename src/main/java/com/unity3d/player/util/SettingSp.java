package com.unity3d.player.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (ad position ids, banner refresh time) over SharedPreferences. A key that is
 * not stored gives the caller's default. GameApplication hands it the context before any activity
 * is constructed, since UnityPlayerActivity reads it in field initializers.
 */
public class SettingSp
{
	private static SettingSp instance;
	private final SharedPreferences prefs;

	private SettingSp(Context context)
	{
		prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public static synchronized void init(Context context)
	{
		instance = new SettingSp(context.getApplicationContext());
	}

	public static SettingSp getInstance()
	{
		return instance;
	}

	public int getInt(String key, int defValue)
	{
		return prefs.getInt(key, defValue);
	}

	public String getStringValue(String key, String defValue)
	{
		return prefs.getString(key, defValue);
	}
}
