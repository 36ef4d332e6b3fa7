/* Stand-in for the vivo ad SDK (ad service, not rebuilt). */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams
{
	final String positionId;

	private AdParams(String positionId) { this.positionId = positionId; }

	public static class Builder
	{
		private final String positionId;

		public Builder(String positionId) { this.positionId = positionId; }
		/**
		 * This stub's setters ignore their argument; the SDK builder keeps each setting.
		 */
		public Builder setRefreshIntervalSeconds(int seconds) { return this; }
		public Builder setBackUrlInfo(BackUrlInfo info) { return this; }
		public Builder setSplashOrientation(int orientation) { return this; }
		public Builder setVideoPolicy(int policy) { return this; }
		public Builder setNativeExpressWidth(int width) { return this; }
		public Builder setNativeExpressHegiht(int height) { return this; }
		public AdParams build() { return new AdParams(positionId); }
	}
}
