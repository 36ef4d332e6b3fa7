/* Stand-in for the Unity engine's lifecycle callback interface (host program, not rebuilt). */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents
{
	void onUnityPlayerUnloaded();
	void onUnityPlayerQuitted();
}
