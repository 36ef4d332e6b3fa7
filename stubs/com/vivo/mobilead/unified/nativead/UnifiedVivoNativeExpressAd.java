/* Stand-in for the vivo ad SDK (ad service, not rebuilt). */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd<UnifiedVivoNativeExpressAdListener>
{
	public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener)
	{
		super(activity, params, listener);
	}

	public void loadAd()
	{
		answer(() -> {
			VivoNativeExpressView view = new VivoNativeExpressView(activity, 300);
			listener.onAdReady(view);
			// Fires at once, whether or not the view is attached; the SDK reports it on display.
			listener.onAdShow(view);
			play(view.mediaListener);
		}, listener::onAdFailed);
	}
}
