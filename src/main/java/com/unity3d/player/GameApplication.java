package com.unity3d.player;

import android.app.Application;

import com.unity3d.player.util.SettingSp;

/** Gives SettingSp the app context before UnityPlayerActivity's field initializers read it. */
public class GameApplication extends Application
{
	@Override public void onCreate()
	{
		super.onCreate();
		SettingSp.init(this);
	}
}
