/* Stand-in for the vivo union SDK (sign-in service, not rebuilt). */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback
{
	void onGetRealNameInfoSucc(boolean isRealNamed, int minAge);
	void onGetRealNameInfoFailed();
}
