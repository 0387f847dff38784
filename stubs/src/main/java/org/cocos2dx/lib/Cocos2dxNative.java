// Stand-in for the game's C++ side (cocos2d-x engine and game code), which is not rebuilt here.
package org.cocos2dx.lib;

/**
 * Receives the calls that AppActivity hands to the C++ side and keeps what came, so that a run can
 * read it.
 */
public class Cocos2dxNative {
	public static volatile float lastViewScale = 1.0f;
	public static volatile int keyBackCalls = 0;
	public static volatile int appOpenLoadedCalls = 0;
	public static volatile int rewardedVideoCompletedCalls = 0;

	public static void scaleMyView(float scale) {
		lastViewScale = scale;
	}

	public static void onKeyBack() {
		keyBackCalls++;
	}

	public static void setAppOpenLoaded() {
		appOpenLoadedCalls++;
	}

	public static void setRewardedVideoCompleted() {
		rewardedVideoCompletedCalls++;
	}
}
