/* Stand-in for the vivo union SDK (sign-in service, not rebuilt). */
package com.vivo.unionsdk.open;

public interface VivoExitCallback
{
	void onExitCancel();
	void onExitConfirm();
}
