/* Stand-in for the vivo ad SDK (ad service, not rebuilt). */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoRewardVideoAd extends StandInAd<UnifiedVivoRewardVideoAdListener>
{
	public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener)
	{
		super(activity, params, listener);
	}

	public void loadAd() { answer(listener::onAdReady, listener::onAdFailed); }

	/**
	 * Ignores its activity and plays and rewards at once; the SDK plays the video first.
	 */
	public void showAd(Activity activity)
	{
		listener.onAdShow();
		play(mediaListener);
		listener.onRewardVerify();
	}
}
