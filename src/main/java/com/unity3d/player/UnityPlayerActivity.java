/*
 * Hosts the Unity player inside an Android activity and connects game calls to the ad,
 * account-login and analytics SDKs. onCreate builds the player, starts analytics after 3 s, starts
 * login, shows a bottom banner that is rebuilt every 45 s, and opens a click gate after 5 s. The
 * three fullscreen ADShow* entry points share the static isClick gate, so a native express ad is
 * requested at most once per 5-second window. A failed native load falls back to a video
 * interstitial, and a failed video interstitial falls back to a plain interstitial. Lifecycle, key
 * and touch events are forwarded to mUnityPlayer.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.privacyview.PrivacyPolicyActivity;
import com.unity3d.player.util.SettingSp;
import com.unity3d.player.util.Utils;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{

	/**
	 * Passed to UMConfigure.init as the app key, together with QuDao as the channel.
	 */
	public static String Umkey = "YOUR_UMENG_APPKEY";
	public static String QuDao = "Vivo";

	/**
	 * Click gate for fullscreen ads. It starts false, is set true by ChangeisClick's timer, and is
	 * read and cleared only on the UI thread.
	 */
	public static boolean isClick;

	/**
	 * Set to this in onCreate. Delayed tasks, runOnUiThread calls and ad containers all go through
	 * it, so it is null before onCreate.
	 */
	public UnityPlayerActivity act;

	protected UnityPlayer mUnityPlayer;
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Must run before setContentView, since window features cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The "unity" extra passes through the overridable hook and is written back into the
		// intent before the player is constructed.
		String cmdLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"));
		intent.putExtra("unity", cmdLine);
		mUnityPlayer = new UnityPlayer(this, this);
		// The player is the base content view. Banner and native containers are later stacked over
		// it with addContentView.
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();


		// Assigned before any posted runnable or timer task can dereference it.
		act=this;
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);



		// The Handler is created on the main thread, so analytics init runs there 3000 ms after
		// onCreate.
		new Handler().postDelayed(new Runnable() {
			public void run() {
//umeng
				UMConfigure.init(act, Umkey, QuDao, UMConfigure.DEVICE_TYPE_PHONE, null);
				MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
				UMConfigure.setProcessEvent(true);
			}
		}, 3000);
		// Order: login, an immediate banner, a repeat banner scheduled 45 s later, then the 5 s
		// timer that first opens the click gate.
		vivoLogin();
		ShowBanner();
		dingbanner();
		 ChangeisClick();

	}

	private final Handler bannerHandler = new Handler();
	/**
	 * Each run shows a banner and then posts itself again, so the banner is rebuilt every 45 000
	 * ms until onDestroy cancels the pending run.
	 */
	public void dingbanner(){
		bannerHandler.postDelayed(new Runnable() {
			public void run() {
				ShowBanner();
				dingbanner();
			}
		}, 45000);
	}


	public void ChangeisClick(){
		// A new Timer is made on each call. Its task runs on a timer thread, so the flag write is
		// posted to the UI thread, where the ADShow* runnables read it.
		new Timer().schedule(new TimerTask() {
			public void run()
			{//5秒后改变点击全屏video的状态
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						isClick=true;
					}
				});
			}
		}, 5000);
	}

	public void vivoLogin(){
		// The callback is registered before login so that the login result reaches it. On success,
		// real-name info is requested but both of its outcomes are ignored.
		VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
					@Override
					public void onVivoAccountLogin(String openid, String authtoken, String userName) {
						Log.e("zzz","登录成功");
						VivoUnionSDK.getRealNameInfo(UnityPlayerActivity.this, new VivoRealNameInfoCallback() {
							@Override
							public void onGetRealNameInfoSucc(boolean isRealNamed, int minAge) {
								//getRealNameInfo 接口回调
							}

							@Override
							public void onGetRealNameInfoFailed() {
								//getRealNameInfo 接口回调
							}
						});

					}


					@Override
					public void onVivoAccountLoginCancel() {


					}

					@Override
					public void onVivoAccountLogout(int code) {

					}
				}
		);
		VivoUnionSDK.login(this);
	}

	public void ADShowSceneNative(){
		Log.e("aaa","ADShowTable");
		// The check and clear happen inside the UI runnable, so calls arriving from another thread
		// cannot both pass the gate. A call within 5 s of the last accepted one is dropped.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isClick){
					isClick = false;
					ChangeisClick();
					loadNativeExpress();
				}
			}
		});
	}

	public void ADShowNative(){
		Log.e("aaa","ADShowNative");
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Same gate as ADShowSceneNative. Accepted calls restart the 5 s timer and load a
				// native express ad.
				if (isClick){
					isClick = false;
					ChangeisClick();
					loadNativeExpress();
				}
			}
		});
	}
	public void ADShowInterstitial(){
		Log.e("aaa","ADShowNative");
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// This also loads a native express ad rather than calling ShowChaPing.
				// Interstitials are reached only through the native failure chain.
				if (isClick){
					isClick = false;
					ChangeisClick();
					loadNativeExpress();
				}
			}
		});
	}

	/**
	 * The game's callback name for the pending rewarded video. mediaRewardListener reads it on
	 * completion.
	 */
	public String Vindex="";//奖励广告回调

	public void ADShowAward(String callBackName){
		Log.e(TAG,"ADShowAward");
		// Stored before the load is posted. A second call before completion overwrites it, so the
		// reward goes to the latest name.
		Vindex = callBackName;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG,"showVideo");
				showVideo();
			}
		});
	}
	public void ADShowQuit(){
		Log.e("aaa","ADShowQuit");
		// Shows the SDK exit dialog. The activity finishes only on confirm; cancel leaves the game
		// running.
		VivoUnionSDK.exit(this, new VivoExitCallback() {
			@Override
			public void onExitCancel() {
				//继续游戏
			}
			@Override
			public void onExitConfirm() {
				//退出游戏
				UnityPlayerActivity.this.finish();
			}
		});
	}

	public void nocoins(){
		Toast.makeText(act,"金币不足！",Toast.LENGTH_SHORT).show();
	}



//Banner广告
	private View bannerAdView;
	/**
	 * Only the newest banner container is referenced. ShowBanner replaces it on every call.
	 */
	private LinearLayout bannerContainer;
	private UnifiedVivoBannerAd vivoBannerAd;
	private AdParams adParams; //Banner 广告位
	private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15); //刷新频率
	/**
	 * Empties the current container but leaves it attached. The next ShowBanner creates a fresh
	 * container anyway.
	 */
	public void HideBanner(){
		if (bannerContainer!=null){
			bannerContainer.removeAllViews();
		}
	}

	public void ShowPrivacy(){
		startActivity(new Intent(this, PrivacyPolicyActivity.class));
	}

	public void ShowBanner() {
		// Each call clears and detaches the old container, attaches a new hidden one at bottom
		// center, destroys the previous ad and loads a new one. The container turns visible only in
		// onAdReady.
		if (bannerContainer!=null){
			bannerContainer.removeAllViews();
			((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
		}
		bannerContainer = new LinearLayout(act);
		bannerContainer.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		bannerLayoutParams.gravity= Gravity.BOTTOM| Gravity.CENTER;
		act.addContentView(bannerContainer,bannerLayoutParams);
		bannerContainer.setVisibility(View.GONE);
		// The position id comes from SettingSp, with a fallback when the key is absent.
		String bannerPosId =SettingSp.getInstance().getStringValue("banner_position_id", "YOUR_BANNER_POSITION_ID");//广告位id
		AdParams.Builder paramsBanner = new AdParams.Builder(bannerPosId);
		// The refresh interval comes from the banner_ad_time setting, 15 seconds by default.
		paramsBanner.setRefreshIntervalSeconds(refreshInterval);
		adParams = paramsBanner.build();
		// The old ad is destroyed before its reference is replaced, so at most one banner ad is
		// held.
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
		}
		vivoBannerAd = new UnifiedVivoBannerAd(UnityPlayerActivity.this,adParams, new UnifiedVivoBannerAdListener() {
			@Override
			public void onAdShow() {
				Log.d(TAG, "onAdShow");
				showTip("onAdShow");
			}
			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				Log.d(TAG, "onAdFailed:" + vivoAdError);
				showTip("onAdFailed");
			}
			@Override
			public void onAdReady(View view) {
				Log.d(TAG, "onAdReady1111");
				showTip("onAdReady");
				// Visibility is switched on even when view is null. The view is added only when it
				// is non-null.
				bannerContainer.setVisibility(View.VISIBLE);
				bannerAdView = view;
				if(bannerAdView!=null){
					Log.d(TAG, "showAd1111");
					bannerContainer.addView(view);
				}

			}
			@Override
			public void onAdClick() {
				Log.d(TAG, "onAdClick");
				showTip("onAdClick");
			}
			@Override
			public void onAdClose() {
				Log.d(TAG, "onAdClose");
				showTip("onAdClose");
			}
		});
		vivoBannerAd.loadAd();
	}

//奖励广告
	public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
	/**
	 * Shows the video as soon as it loads. Failures are only logged, and no reward message reaches
	 * the game.
	 */
	private UnifiedVivoRewardVideoAdListener rewardAdListener = new UnifiedVivoRewardVideoAdListener(){
		@Override
		public void onAdReady() {
			//视频广告拉取成功后立即展示
			Log.e(TAG, "onAdReady 广告加载成功");
			// vivoRewardVideoAd is assigned in showVideo before loadAd, so it is normally set by
			// the time this runs.
			if (vivoRewardVideoAd != null) {
				vivoRewardVideoAd.showAd(act);
			}
		}

		@Override
		public void onAdClick() {
			Log.e(TAG, "onAdClick 广告被点击");
		}

		@Override
		public void onAdClose() {
			Log.e(TAG, "onAdClose 广告被关闭");
		}

		@Override
		public void onAdShow() {
			Log.e(TAG, "onAdShow 广告展示成功");
		}

		@Override
		public void onAdFailed(VivoAdError adError) {
			//广告加载失败，error参数为错误信息。
			Log.e(TAG, "onAdFailed:广告加载失败"+adError.toString());
		}

		@Override
		public void onRewardVerify() {
		}

	};

	/**
	 * The reward is paid in onVideoCompletion. onRewardVerify in rewardAdListener is empty and
	 * pays nothing.
	 */
	private MediaListener mediaRewardListener = new MediaListener() {

		@Override
		public void onVideoStart() {
			Log.e(TAG, "onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.e(TAG, "onVideoPause....");
		}

		@Override
		public void onVideoPlay() {
			Log.e(TAG, "onVideoPlay....");
		}

		@Override
		public void onVideoCompletion() {
			//播放完成后发放激励
			Log.e(TAG, "onVideoCompletion");
			// Each known name sends a method of the same name to one GameObject. For example,
			// "UnlockChapterCall_Back" goes to "Canvas" and "UnlockLevelAdd_1Call_Back" goes to
			// "Menu"; the rest go to "FPS Weapons". A name with no matching case sends nothing.
			switch (Vindex){//奖励广告回调

				case "Weapons8Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons8Call_Back", "");
					break;
				case "Weapons7Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons7Call_Back", "");
					break;
				case "Weapons6Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons6Call_Back", "");
					break;
				case "Weapons5Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons5Call_Back", "");
					break;
				case "Weapons12Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons12Call_Back", "");
					break;
				case "Weapons4Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons4Call_Back", "");
					break;
				case "UnlockCall_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","UnlockCall_Back", "");
					break;
				case "Weapons11Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons11Call_Back", "");
					break;
				case "Weapons10Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons10Call_Back", "");
					break;
				case "UnlockLevelAdd_1Call_Back":
					UnityPlayer.UnitySendMessage("Menu","UnlockLevelAdd_1Call_Back", "");
					break;
				case "UnlockChapterCall_Back":
					UnityPlayer.UnitySendMessage("Canvas","UnlockChapterCall_Back", "");
					break;
				case "Weapons9Call_Back":
					UnityPlayer.UnitySendMessage("FPS Weapons","Weapons9Call_Back", "");
					break;


			}
		}

		@Override
		public void onVideoError(VivoAdError adError) {
			Log.e(TAG, "onVideoError:" + adError.toString());
		}

		@Override
		public void onVideoCached() {

		}
	};

	//奖励广告
	public  void showVideo(){
		// Builds a new ad object per call. Loading is asynchronous, and rewardAdListener.onAdReady
		// displays it.
		String posId =SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIDEO_POSITION_ID");//广告位id
		vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(UnityPlayerActivity.this,new AdParams.Builder(posId).build(), rewardAdListener);
		vivoRewardVideoAd.setMediaListener(mediaRewardListener);//视频素材回调
		vivoRewardVideoAd.loadAd();//加载视频广告，加载结果在rewardAdListener中回调
	}



//插屏广告
	private UnifiedVivoInterstitialAd mVivoInterstitialAd;
	/**
	 * Plain interstitial, used as the last fallback from the video interstitial. Its listener
	 * shows the ad as soon as it is ready.
	 */
	public  void ShowChaPing(){
		String posId =SettingSp.getInstance().getStringValue("interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID");//广告位id
		AdParams.Builder interstitialParams = new AdParams.Builder(posId);
		// The same back-URL info is applied to the video interstitial in showVideoInterstitialAd.
		interstitialParams.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
		mVivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayerActivity.this,interstitialParams.build(), new UnifiedVivoInterstitialAdListener() {
			@Override
			public void onAdShow() {
				Log.e(TAG, "onAdShow广告展示成功");

			}

			@Override
			public void onAdReady() {
				Log.i(TAG, "onAdReady");
				//此接口显示广告
				if (mVivoInterstitialAd != null) {
					mVivoInterstitialAd.showAd();
				}
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				Log.e(TAG, "onmVivoInterstitialAdFailed: " + vivoAdError);
			}

			@Override
			public void onAdClick() {
				Log.e(TAG, "onAdClick");
			}

			@Override
			public void onAdClose() {
			}
		});
		mVivoInterstitialAd.loadVideoAd();
	}

	//视频类插屏广告
	private static final String TAG = "InterstitialActivity";
	/**
	 * Read once when the activity is constructed. Later SettingSp changes are not seen.
	 */
	private String videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_INTERSTITIAL_POSITION_ID");
	private UnifiedVivoInterstitialAd vivoInterstitialAd;
	private AdParams videoAdParams;
	/**
	 * Video-interstitial media callbacks only log; they drive no game logic.
	 */
	private MediaListener mediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.e(TAG, "onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.i(TAG, "onVideoPause....");
		}

		@Override
		public void onVideoPlay() {
			Log.i(TAG, "onVideoPlay....");
		}

		@Override
		public void onVideoCompletion() {
			Log.i(TAG, "onVideoCompletion");
		}

		@Override
		public void onVideoError(VivoAdError error) {

		}

		@Override
		public void onVideoCached() {

		}
	};
	/**
	 * Shows the video interstitial once it is ready. On failure it falls through to ShowChaPing.
	 */
	private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
		@Override
		public void onAdReady() {
			Log.d(TAG, "onAdReady");
			if (vivoInterstitialAd != null) {
				vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
			}
		}

		@Override
		public void onAdFailed(VivoAdError adError) {
			Log.e(TAG, "onAdFailed:" + adError.toString());
			// 视频插屏失败时改用普通插屏
			ShowChaPing();

		}

		@Override
		public void onAdClick() {
			Log.e(TAG, "onAdClick");
		}

		@Override
		public void onAdShow() {
			Log.e(TAG, "onAdShow");
		}

		@Override
		public void onAdClose() {
			Log.e(TAG, "onAdClose");
		}
	};

	/**
	 * videoAdParams must be built before loadVideoAd runs, because loadVideoAd reads the field.
	 */
	private void showVideoInterstitialAd() {
		AdParams.Builder paramsBuilder = new AdParams.Builder(videoPosId);
		paramsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
		paramsBuilder.setSplashOrientation(1);
		videoAdParams = paramsBuilder.build();
		loadVideoAd();
	}


	private void loadVideoAd() {
		// A new ad object is made on every load; it reuses the params left by showVideoInterstitialAd.
		vivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayerActivity.this, videoAdParams, adListener);
		vivoInterstitialAd.setMediaListener(mediaListener);
		vivoInterstitialAd.loadVideoAd();
	}




//全屏视频

	private String positionId = "YOUR_NATIVE_POSITION_ID";
	private UnifiedVivoNativeExpressAd nativeExpressAd;

	/**
	 * Keeps the last loaded native view so that the next loadNativeExpress can destroy it.
	 */
	private VivoNativeExpressView nativeExpressView;
	/**
	 * Created by loadNativeExpress. The listener callbacks dereference it, so they rely on
	 * loadNativeExpress having run first.
	 */
	private LinearLayout nativeAdContainer;
	private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {



		@Override
		public void onAdReady(VivoNativeExpressView adView) {
			Log.i(TAG, "onAdReady................");
			showTip("广告加载成功");
			// A null view is ignored, so the container stays hidden and nothing is shown.
			if (adView != null) {
				nativeExpressView = adView;

				// 进行回调监听
				nativeExpressView.setMediaListener(new MediaListener() {

					@Override
					public void onVideoStart() {
						Log.i(TAG, "onVideoStart................");
					}

					@Override
					public void onVideoPause() {
						Log.i(TAG, "onVideoPause................");
					}

					@Override
					public void onVideoPlay() {
						Log.i(TAG, "onVideoPlay................");
					}

					@Override
					public void onVideoError(VivoAdError adError) {
						Log.i(TAG, "onVideoError:" + adError.getCode() + "  " + adError.toString());
					}

					@Override
					public void onVideoCompletion() {
						Log.i(TAG, "onVideoCompletion................");
					}

					@Override
					public void onVideoCached() {
						Log.i(TAG, "onVideoCached................");
					}
				});

				//调用此接口显示广告
				// 加载到视频屏
				nativeAdContainer.removeAllViews();
				nativeAdContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
				nativeAdContainer.setVisibility(View.VISIBLE);

			}
		}

		@Override
		public void onAdFailed(VivoAdError adError) {
			Log.i(TAG, "onAdFailed................");
			showTip("广告加载失败:" + adError.toString());
			// First fallback step: video interstitial, then a plain interstitial if that also
			// fails.
			showVideoInterstitialAd();

		}


		@Override
		public void onAdClick(VivoNativeExpressView view) {
			Log.i(TAG, "onAdClick................");
			showTip("广告被点击");
		}

		@Override
		public void onAdShow(VivoNativeExpressView view) {
			Log.i(TAG, "onAdShow................");
			showTip("广告曝光");
		}

		@Override
		public void onAdClose(VivoNativeExpressView view) {
			Log.i(TAG, "onAdClose................");
			showTip("广告被关闭");
			// Close removes the view but keeps the centered container attached.
			nativeAdContainer.removeAllViews();
		}
	};

	/**
	 * Destroys any previous native view, detaches the previous container and attaches a new hidden
	 * container centered over the player. It then hides the soft keyboard and requests a 300 by 300
	 * express ad.
	 */
	public void loadNativeExpress() {
		if (nativeExpressView != null) {
			nativeExpressView.destroy();
			nativeAdContainer.removeAllViews();
		}
		if (nativeAdContainer != null) {
			((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
		}
		nativeAdContainer = new LinearLayout(act);
		nativeAdContainer.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams nativeLayoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		nativeLayoutParams.gravity = Gravity.CENTER;
		act.addContentView(nativeAdContainer, nativeLayoutParams);
		nativeAdContainer.setVisibility(View.GONE);
		Utils.hideSoftInput(this);
		AdParams.Builder builder = new AdParams.Builder(positionId);
		builder.setVideoPolicy(1);
		builder.setNativeExpressWidth(300);
		builder.setNativeExpressHegiht(300);
		nativeExpressAd = new UnifiedVivoNativeExpressAd(UnityPlayerActivity.this, builder.build(), expressListener);
		nativeExpressAd.loadAd();
	}


	/**
	 * Does nothing here. The banner and native listeners pass their status text to it, so a
	 * subclass override can surface that text.
	 */
	protected void showTip(String message) {
	}

	/**
	 * Returns the argument unchanged. A subclass can override it to alter the "unity" extra before
	 * the player starts.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}


	@Override
	public void onUnityPlayerUnloaded()
	{
		// Unloading Unity keeps the activity and only sends the task to the background.
		moveTaskToBack(true);
	}

	@Override
	public void onUnityPlayerQuitted()
	{
		// Quitting ends the whole app process immediately.
		Process.killProcess(Process.myPid());
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// Keep the latest intent available to Unity.
		setIntent(intent);
		// Forwards the new intent to the running player.
		mUnityPlayer.newIntent(intent);
	}

	// Quit Unity
	@Override protected void onDestroy()
	{
		// The player is torn down before the activity's own teardown.
		mUnityPlayer.destroy();
		bannerHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
		// Pauses both the player and the analytics session tracking.
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		// Resumes both, mirroring onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the running-critical trim level is passed on to Unity; other levels stop at super.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Multi-key events go straight to Unity. Others use normal dispatch, which leads to
		// onKeyDown and onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Every key-up is injected into Unity, including the Back key that onKeyDown handles
		// itself.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back opens the exit dialog and is consumed. Every other key-down returns false and is
		// not injected into Unity.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			VivoUnionSDK.exit(this, new VivoExitCallback() {
				@Override
				public void onExitCancel() {
					//继续游戏
				}
				@Override
				public void onExitConfirm() {
					//退出游戏
					finish();
				}
			});

			return true;
		}

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touch events are handed to Unity unchanged.
		return mUnityPlayer.injectEvent(event);
	}


	/*API12*/
	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		// Generic motion such as joystick or mouse input is handed to Unity unchanged.
		return mUnityPlayer.injectEvent(event);
	}


}
