/* Stand-in for the vivo ad SDK (ad service, not rebuilt). */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView
{
	MediaListener mediaListener;

	VivoNativeExpressView(Context context, int size)
	{
		super(context);
		StandInAd.dress(this, Color.rgb(200, 60, 0));
		setWidth(size);
		setHeight(size);
	}

	public void setMediaListener(MediaListener listener) { mediaListener = listener; }

	/**
	 * Empty in this stub, unlike the SDK view's destroy, which releases it.
	 */
	public void destroy() { }
}
