/* Stand-in for the vivo ad SDK (ad service, not rebuilt). */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoInterstitialAd extends StandInAd<UnifiedVivoInterstitialAdListener>
{
	public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener)
	{
		super(activity, params, listener);
	}

	public void loadVideoAd() { answer(listener::onAdReady, listener::onAdFailed); }

	public void showAd()
	{
		listener.onAdShow();
		play(mediaListener);
	}

	/**
	 * Ignores its activity argument and just calls showAd, unlike the vivo SDK.
	 */
	public void showVideoAd(Activity activity) { showAd(); }
}
