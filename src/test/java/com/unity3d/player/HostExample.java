package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: does the host's and the engine's part. Android (Robolectric) launches
 * UnityPlayerActivity from the manifest, then the steps of the system property "steps" run in
 * order, separated by ';': "wait MS" (real time and the main looper's clock), "back", "confirm"
 * or "cancel" (a button of the shown dialog), or a public method of the activity with its
 * argument if any, as the game calls it. The log goes to standard out.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	@Test public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		for (String step : System.getProperty("steps", "wait 6000").split(";"))
		{
			String[] words = step.trim().split(" ", 2);
			System.out.println("> " + step.trim());
			switch (words[0])
			{
				case "wait":
					for (long left = Long.parseLong(words[1]); left > 0; left -= 100)
					{
						Thread.sleep(Math.min(left, 100));
						shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 100)));
					}
					break;
				case "back":
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					break;
				case "confirm":
				case "cancel":
					ShadowAlertDialog.getLatestAlertDialog().getButton(words[0].equals("confirm")
							? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
					break;
				default:
					if (words.length > 1)
						activity.getClass().getMethod(words[0], String.class).invoke(activity, words[1]);
					else
						activity.getClass().getMethod(words[0]).invoke(activity);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null)
				System.out.println("started " + started.getComponent().getClassName());
			if (ShadowToast.getTextOfLatestToast() != null)
				System.out.println("toast " + ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
			if (activity.isFinishing())
				System.out.println("activity finishing");
		}
	}
}
