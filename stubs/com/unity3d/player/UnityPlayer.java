/*
 * Stand-in for the Unity engine's player (host program, not rebuilt). It is a plain view that the
 * activity shows as its content; every call forwarded to it, and every message sent to the game,
 * is written to the log under the tag "Unity" so that it can be seen.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View
{
	public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events)
	{
		super(context);
		setBackgroundColor(Color.DKGRAY);
		setFocusable(true);
	}

	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
	}

	public void newIntent(Intent intent) { Log.i("Unity", "newIntent " + intent); }
	public void destroy() { Log.i("Unity", "destroy"); }
	public void pause() { Log.i("Unity", "pause"); }
	public void resume() { Log.i("Unity", "resume"); }
	public void lowMemory() { Log.i("Unity", "lowMemory"); }
	public void configurationChanged(Configuration config) { Log.i("Unity", "configurationChanged"); }
	public void windowFocusChanged(boolean hasFocus) { Log.i("Unity", "windowFocusChanged " + hasFocus); }

	public boolean injectEvent(InputEvent event)
	{
		Log.i("Unity", "injectEvent " + event);
		return true;
	}
}
