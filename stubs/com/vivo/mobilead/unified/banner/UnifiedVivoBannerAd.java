/* Stand-in for the vivo ad SDK (ad service, not rebuilt). */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd<UnifiedVivoBannerAdListener>
{
	public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener)
	{
		super(activity, params, listener);
	}

	public void loadAd()
	{
		answer(() -> {
			TextView view = new TextView(activity);
			dress(view, Color.rgb(0, 90, 200));
			listener.onAdReady(view);
			listener.onAdShow();
		}, listener::onAdFailed);
	}

	/**
	 * Empty in this stub; the SDK's destroy releases the banner ad.
	 */
	public void destroy() { }
}
