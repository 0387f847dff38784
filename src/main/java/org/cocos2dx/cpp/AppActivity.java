package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxNative;

import java.util.function.Consumer;

/**
 * The game's activity: it takes the window size, sets up every ad unit through GoogleAdActivity
 * and hands the ad events on to the game's C++ side.
 */
public class AppActivity extends Activity {

	/**
	 * Whole display size in pixels, written again on each onCreate.
	 */
	public static int winSizeWidth;
	public static int winSizeHeight;

	// The game's ad settings, read once by GoogleAdActivity.initialize().
	public boolean isAdForKids = false;
	public boolean isADContentRating_General = false;
	public boolean isADContentRating_ParentalGuidance = false;
	public boolean isADContentRating_Teen = false;
	public boolean isADContentRating_MatureAudience = false;

	private static AppActivity _appActivity;
	GoogleAdActivity _googleAdActivity;
	private boolean _isExitPopupShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the static show and hide calls; calling any of them before onCreate throws a
		// NullPointerException.
		_appActivity = this;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		winSizeWidth = metrics.widthPixels;
		winSizeHeight = metrics.heightPixels;

		_googleAdActivity = new GoogleAdActivity(this);
		// The banner is laid over the game's content at bottom centre and takes no space from it.
		addContentView(_googleAdActivity.initBannerAd(), new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

		// The full-screen ads are requested now so that they are ready when the game asks.
		_googleAdActivity.requestAppOpenAd();
		_googleAdActivity.requestInterstitialAd();
		_googleAdActivity.requestRewardedVideoAd();
	}

	/**
	 * Does not call super, so the back key never closes the activity here.
	 */
	@Override
	public void onBackPressed() {
		// Only one exit popup at a time; reSetExitPopupFlag() allows the next one.
		if (_isExitPopupShown)
			return;
		_isExitPopupShown = true;
		_googleAdActivity.showNativeAd();
	}

	/**
	 * Must be called when the exit popup closes, or every later back press stays ignored.
	 */
	public void reSetExitPopupFlag() {
		_isExitPopupShown = false;
	}

	// Called from any thread (the C++ side, timers), so each runs on the UI thread.
	public static void hideBannerAd() {
		onUiThread(GoogleAdActivity::hideBannerAdGA);
	}

	public static void showBannerAd() {
		onUiThread(GoogleAdActivity::showBannerAdGA);
	}

	public static void showAppOpenAd() {
		onUiThread(GoogleAdActivity::showAppOpenAd);
	}

	public static void showInterstitialAd() {
		onUiThread(GoogleAdActivity::showInterstitialAd);
	}

	public static void showRewardedVideoAd() {
		onUiThread(GoogleAdActivity::showRewardedVideoAd);
	}

	private static void onUiThread(Consumer<GoogleAdActivity> call) {
		// Read once, so the posted call uses the activity current at posting, not one a later
		// onCreate sets.
		AppActivity appActivity = _appActivity;
		appActivity.runOnUiThread(() -> call.accept(appActivity._googleAdActivity));
	}

	public void callCPPCallBackOnKeyBack() {
		Cocos2dxNative.onKeyBack();
	}

	public void callCPPScaleMyView(float scale) {
		Cocos2dxNative.scaleMyView(scale);
	}

	public void callCPPSetAppOpenLoaded() {
		Cocos2dxNative.setAppOpenLoaded();
	}

	public void callCPPSetRewardedVideoCompleted() {
		Cocos2dxNative.setRewardedVideoCompleted();
	}
}
