/*
 * Stand-in for the vivo ad SDK (ad service, not rebuilt): what its ad classes share here. A load
 * answers on the main thread: the ad is ready, or it fails with "no fill" when its position id is
 * listed in the system property vivo.nofill (comma-separated). Showing plays the media callbacks.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.Arrays;
import java.util.function.Consumer;

public abstract class StandInAd<L>
{
	private final String positionId;
	protected final Activity activity;
	protected final L listener;
	protected MediaListener mediaListener;

	protected StandInAd(Activity activity, AdParams params, L listener)
	{
		positionId = params.positionId;
		this.activity = activity;
		this.listener = listener;
	}

	public void setMediaListener(MediaListener listener) { mediaListener = listener; }

	protected void answer(Runnable ready, Consumer<VivoAdError> failed)
	{
		boolean noFill = Arrays.asList(System.getProperty("vivo.nofill", "").split(",")).contains(positionId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (noFill)
				failed.accept(new VivoAdError(40218, "no ad fill for position " + positionId));
			else
				ready.run();
		});
	}

	/** Plays the video through: start, then completion. */
	public static void play(MediaListener listener)
	{
		if (listener != null)
		{
			listener.onVideoStart();
			listener.onVideoCompletion();
		}
	}

	/** Makes a placeholder ad view: a solid block of the given colour with the word "Ad". */
	public static void dress(TextView view, int colour)
	{
		view.setText("Ad");
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(colour);
	}
}
