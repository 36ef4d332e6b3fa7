/*
 * Small working replacement for Umeng's analytics agent (not served here): onResume starts a
 * session and onPause ends it, and each is recorded in the log with the app key and channel.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent
{
	public enum PageMode { LEGACY_MANUAL }

	private static long sessionStart;

	public static void setPageCollectionMode(PageMode mode) { }

	public static void onResume(Context context)
	{
		sessionStart = SystemClock.elapsedRealtime();
		Log.i("MobclickAgent", "session start key=" + UMConfigure.appKey + " channel=" + UMConfigure.channel);
	}

	public static void onPause(Context context)
	{
		Log.i("MobclickAgent", "session end, length " + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
	}
}
