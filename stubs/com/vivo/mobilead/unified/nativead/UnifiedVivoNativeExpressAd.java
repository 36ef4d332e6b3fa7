/* Stand-in for the vivo ad SDK (ad service, not rebuilt). */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd
{
	private final Activity activity;
	private final UnifiedVivoNativeExpressAdListener listener;

	public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener)
	{
		super(params);
		this.activity = activity;
		this.listener = listener;
	}

	public void loadAd()
	{
		answer(() -> {
			VivoNativeExpressView view = new VivoNativeExpressView(activity, 300);
			listener.onAdReady(view);
			listener.onAdShow(view);
			play(view.mediaListener);
		}, listener::onAdFailed);
	}
}
