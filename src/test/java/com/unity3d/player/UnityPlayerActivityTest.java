/*
 * Robolectric tests of UnityPlayerActivity against the stub SDKs. Each test launches the activity
 * with the video interstitial position id already in settings, then drives it through its public
 * calls, key events and the main looper. It checks what reaches the log, the content view's
 * layers, dialogs, toasts and started activities. The stubs answer ad loads by posting to the main
 * looper, so a test idles it before asserting, and the system property vivo.nofill picks which
 * position ids fail. The static isClick flag outlives each test, so launch closes it and a test
 * opens it before each fullscreen call it expects to get through.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.privacyview.PrivacyPolicyActivity;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
	/**
	 * Tag under which the activity logs its ad events; the ad tests count and filter these
	 * messages.
	 */
	private static final String TAG = "InterstitialActivity";
	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;

	@Before public void launch()
	{
		// Written and committed before the activity is built, since the activity reads settings in
		// its field initializers.
		settings().putString("interstitial_video_position_id", "VIDEO_INTERSTITIAL").commit();
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
		// Lets the login, real-name and first ad callbacks that the stubs post run before a test
		// begins.
		idle(100);
		// Static, so a value left by one test would reach the next; every test starts with the
		// gate closed.
		UnityPlayerActivity.isClick = false;
	}

	/**
	 * StandInAd reads vivo.nofill at every load, so clearing it keeps one test's no-fill list out
	 * of the next.
	 */
	@After public void fill() { System.clearProperty("vivo.nofill"); }

	private static SharedPreferences.Editor settings()
	{
		// The same preference file SettingSp reads; callers commit so the write lands before the
		// activity reads it.
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
	}

	/**
	 * Advances the paused main looper's clock by ms and runs each task due by then; idle(0) runs
	 * only what is already due, such as the stubs' posted answers.
	 */
	private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

	private static List<String> log(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private ViewGroup lastLayer()
	{
		// Child 0 of the content frame is the Unity player and ad containers are added after it,
		// so the last child is the newest layer.
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	private static void press(int button)
	{
		// The dialog's callback runs on the click; idle(0) then runs anything it posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0);
	}

	@Test public void launchStartsLoginBannerAnalyticsAndTheGate() throws InterruptedException
	{
		assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(log("zzz").contains("登录成功") && log("VivoUnionSDK").contains("getRealNameInfo"));
		// Exactly one ad request at launch.
		assertEquals(1, Collections.frequency(log(TAG), "showAd1111"));
		// Analytics init is delayed: absent after 100 ms of looper time, present by 3100 ms.
		assertTrue(log("UMConfigure").isEmpty());
		idle(3000);
		assertTrue(log("UMConfigure").contains("init key=YOUR_UMENG_APPKEY channel=Vivo"));
		idle(42000);
		// After about 45.1 s of looper time since launch, a second request has been logged.
		assertEquals(2, Collections.frequency(log(TAG), "showAd1111"));
		// A real sleep, because idleFor moves only the looper's clock; the assertion after it
		// depends on wall-clock time passing, and idle(0) runs whatever was posted meanwhile.
		Thread.sleep(5200);
		idle(0);
		assertTrue(UnityPlayerActivity.isClick);
	}

	@Test public void bannerReplacesItsContainerHidesAndFailsWithItsSetting()
	{
		ViewGroup old = lastLayer();
		activity.ShowBanner();
		idle(0);
		ViewGroup banner = lastLayer();
		// ShowBanner puts a new container on top instead of reusing the old one, and empties the
		// old one.
		assertNotSame(old, banner);
		assertEquals(0, old.getChildCount());
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The container's child is the stub's placeholder TextView.
		assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
		activity.HideBanner();
		assertEquals(0, banner.getChildCount());

		// Set after launch, so this relies on ShowBanner reading the id when it is called; with
		// that id unfilled the container ends up GONE.
		settings().putString("banner_position_id", "BANNER").commit();
		System.setProperty("vivo.nofill", "BANNER");
		activity.ShowBanner();
		idle(0);
		assertEquals(View.GONE, lastLayer().getVisibility());
	}

	@Test public void eachFullscreenCallPassesTheGateOnceAndShowsANativeAd()
	{
		// With the gate closed this call shows nothing.
		activity.ADShowNative();
		for (Runnable show : new Runnable[] {activity::ADShowSceneNative, activity::ADShowNative, activity::ADShowInterstitial})
		{
			// Opening the gate and calling twice: the first call uses it up and the second is
			// turned away, so three pairs give three onAdReady lines.
			UnityPlayerActivity.isClick = true;
			show.run();
			show.run();
		}
		idle(0);
		assertEquals(3, Collections.frequency(log(TAG), "onAdReady................"));
		ViewGroup layer = lastLayer();
		assertEquals(View.VISIBLE, layer.getVisibility());
		assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) layer.getLayoutParams()).gravity);
		// The newest layer is centred and holds a native express view.
		assertTrue(layer.getChildAt(0) instanceof VivoNativeExpressView);
	}

	@Test public void failedNativeFallsBackToVideoInterstitialThenInterstitial()
	{
		ShadowLog.clear();
		String[] noFill = {"YOUR_NATIVE_POSITION_ID", "VIDEO_INTERSTITIAL", "YOUR_INTERSTITIAL_POSITION_ID"};
		for (int failing = 1; failing <= 3; failing++)
		{
			// Round 1 leaves only the native id unfilled, round 2 adds the video interstitial,
			// round 3 all three; e.g. failing=2 sets "YOUR_NATIVE_POSITION_ID,VIDEO_INTERSTITIAL".
			System.setProperty("vivo.nofill", String.join(",", List.of(noFill).subList(0, failing)));
			UnityPlayerActivity.isClick = true;
			activity.ADShowNative();
			idle(0);
		}
		// One line per round, in order; the third is the plain interstitial's failure carrying the
		// stub's code 40218.
		assertEquals(List.of("onAdShow", "onAdShow广告展示成功",
				"onmVivoInterstitialAdFailed: VivoAdError{code=40218, msg='no ad fill for position YOUR_INTERSTITIAL_POSITION_ID'}"),
				log(TAG).stream().filter(m -> m.startsWith("onAdShow") || m.startsWith("onmVivo")).collect(Collectors.toList()));
	}

	@Test public void rewardGoesToTheGameObjectOfItsName()
	{
		// The default video position id is unfilled, so this first reward sends no message.
		System.setProperty("vivo.nofill", "YOUR_VIDEO_POSITION_ID");
		activity.ADShowAward("UnlockCall_Back");
		idle(0);
		// Set after launch; the later rewards load this filled id.
		settings().putString("video_position_id", "VIDEO").commit();
		for (String name : new String[] {"Weapons9Call_Back", "UnlockLevelAdd_1Call_Back", "UnlockChapterCall_Back", "Unknown"})
		{
			activity.ADShowAward(name);
			idle(0);
		}
		// Each callback name goes to its own game object, and "Unknown" sends nothing, so three
		// messages.
		assertEquals(List.of("UnitySendMessage FPS Weapons.Weapons9Call_Back()", "UnitySendMessage Menu.UnlockLevelAdd_1Call_Back()",
				"UnitySendMessage Canvas.UnlockChapterCall_Back()"),
				log("Unity").stream().filter(m -> m.startsWith("UnitySendMessage")).collect(Collectors.toList()));
	}

	@Test public void quitAndBackOpenTheExitDialogAndOnlyConfirmFinishes()
	{
		activity.ADShowQuit();
		// Cancel leaves the activity running.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.ADShowQuit();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// Clears the finishing flag so the Back check below proves its own finish.
		shadowOf(activity).resetIsFinishing();
		// Only key down is sent, and it alone opens the exit dialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test public void noCoinsShowsTheToast()
	{
		activity.nocoins();
		assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());
	}

	@Test public void privacyOpensThePolicyWhichBackLeaves()
	{
		activity.ShowPrivacy();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records the started intent, so the test builds the policy activity from
		// it.
		PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
		ViewGroup scroll = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
		// The layout's root group has the policy text as its first child.
		assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("advertising"));
		privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(privacy.isFinishing());
	}

	@Test public void lifecycleAndInputGoToThePlayer()
	{
		// Clears the launch logs so the list below holds only these calls.
		ShadowLog.clear();
		controller.pause().resume().newIntent(new Intent("again"));
		activity.onLowMemory();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
		activity.onWindowFocusChanged(false);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
		controller.destroy();
		// The three memory calls give two lowMemory lines, and the key-up, multi-character key,
		// touch and hover events give one injectEvent each.
		assertEquals(List.of("pause", "resume", "newIntent", "lowMemory", "lowMemory", "configurationChanged",
				"windowFocusChanged", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "destroy"),
				log("Unity").stream().map(m -> m.split(" ")[0]).collect(Collectors.toList()));
		// Since the log was cleared, the first analytics line is the session end written on pause.
		assertTrue(log("MobclickAgent").get(0).startsWith("session end"));
		activity.onUnityPlayerUnloaded();
		// Unloading sends the task to the back.
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		activity.onUnityPlayerQuitted();
		// Quitting kills the process, which Robolectric only records.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
