/*
 * Stand-in for the vivo union SDK (sign-in service, not rebuilt). Login signs in a local account
 * (kept in the app's preferences) and answers the registered callback on the main thread; the
 * local account is not real-name verified; exit shows a real confirm/cancel dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK
{
	private static VivoAccountCallback accountCallback;

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback)
	{
		accountCallback = callback;
	}

	public static void login(Activity activity)
	{
		SharedPreferences prefs = activity.getSharedPreferences("vivo_account", Context.MODE_PRIVATE);
		String openId = prefs.getString("openid", null);
		if (openId == null)
		{
			openId = UUID.randomUUID().toString();
			prefs.edit().putString("openid", openId).apply();
		}
		String id = openId;
		Log.i("VivoUnionSDK", "login " + id);
		new Handler(Looper.getMainLooper()).post(() ->
				accountCallback.onVivoAccountLogin(id, UUID.randomUUID().toString(), "player-" + id.substring(0, 8)));
	}

	public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback)
	{
		Log.i("VivoUnionSDK", "getRealNameInfo");
		new Handler(Looper.getMainLooper()).post(() -> callback.onGetRealNameInfoSucc(false, 0));
	}

	public static void exit(Activity activity, VivoExitCallback callback)
	{
		Log.i("VivoUnionSDK", "exit dialog");
		new AlertDialog.Builder(activity)
				.setMessage("Quit the game?")
				.setPositiveButton("Quit", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
				.setCancelable(false)
				.show();
	}
}
