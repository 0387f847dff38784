/*
 * Each test builds AppActivity under Robolectric against the stubbed ad SDK and the stubbed C++
 * side, then checks what reached Cocos2dxNative, the banner found by its tag, the request
 * configuration kept by MobileAds, and the dialogs shown. The stubs answer every load from the
 * device's active network at that moment, so setOnline is the only switch between ads loading and
 * failing. Cocos2dxNative and MobileAds keep static state, so resetGameSide runs before each test.
 * waitFor drains the main looper for results that arrive later.
 */
package org.cocos2dx.cpp;

import static android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH;
import static android.net.NetworkCapabilities.TRANSPORT_CELLULAR;
import static android.net.NetworkCapabilities.TRANSPORT_ETHERNET;
import static android.net.NetworkCapabilities.TRANSPORT_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.cocos2dx.lib.Cocos2dxNative;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import o0.i_2;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private final Context _context = RuntimeEnvironment.getApplication();
	private final ConnectivityManager _connectivityManager =
			(ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

	@Before
	public void resetGameSide() {
		// The scale is cleared to 0 rather than the stub's 1.0, so a later check for 1.0 proves
		// that the value was actually sent.
		Cocos2dxNative.lastViewScale = 0;
		Cocos2dxNative.keyBackCalls = 0;
		Cocos2dxNative.appOpenLoadedCalls = 0;
		Cocos2dxNative.rewardedVideoCompletedCalls = 0;
		// MobileAds keeps its configuration in a static field that outlives each test, so it is
		// set back to no child-directed tag and no rating.
		MobileAds.c(new RequestConfiguration(RequestConfiguration.TAG_UNSPECIFIED, null));
	}

	private AppActivity start(Consumer<AppActivity> adSettings) {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
		// The ad flags are set after construction but before setup() runs onCreate, so they are
		// already in place when the ads are set up.
		adSettings.accept(controller.get());
		return controller.setup().get();
	}

	private AppActivity startWithBannerShown() throws InterruptedException {
		AppActivity activity = start(appActivity -> {});
		// The scale is sent some time after start, so this waits until the last scale equals the
		// one the banner's height gives.
		waitFor(() -> Cocos2dxNative.lastViewScale == bannerScale(activity));
		return activity;
	}

	private static i_2 banner(AppActivity activity) {
		return activity.getWindow().getDecorView().findViewWithTag(activity._googleAdActivity.bannerAdViewTag);
	}

	private static float bannerScale(AppActivity activity) {
		// The scale is 1 minus the banner's share of the window height; for example, a 100 px
		// banner in a 1000 px window gives 0.9.
		return 1 - banner(activity).getHeight() / (float) AppActivity.winSizeHeight;
	}

	private void setOnline(boolean online) {
		shadowOf(_connectivityManager).setDefaultNetworkActive(online);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// This tries up to 500 rounds of 10 ms plus a looper drain, about 5 s. The condition is
		// checked before the first sleep.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Asserting afterwards makes a timeout fail the test instead of letting it pass silently.
		assertTrue(condition.getAsBoolean());
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Draining the looper makes sure that anything the click posts to the main thread has run
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startAddsTheBannerAndRequestsTheFullScreenAds() {
		AppActivity activity = start(appActivity -> {});

		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, AppActivity.winSizeHeight);
		assertTrue(banner(activity).isAttachedToWindow());
		// One call means the app-open request made in onCreate was answered at once, because the
		// test is online.
		assertEquals(1, Cocos2dxNative.appOpenLoadedCalls);
	}

	@Test
	public void adSettingsTakeTheFirstFlagSetOrNone() {
		start(appActivity -> {
			appActivity.isAdForKids = true;
			appActivity.isADContentRating_General = true;
		});
		// With both the kids flag and General set, only the child-directed tag is applied and no
		// rating is set.
		assertEquals(1, MobileAds.a()._childDirectedTag);
		assertNull(MobileAds.a()._maxAdContentRating);

		// Called by hand because the static configuration from the previous start would otherwise
		// still be read.
		resetGameSide();
		start(appActivity -> appActivity.isADContentRating_Teen = true);
		assertEquals(RequestConfiguration.TAG_UNSPECIFIED, MobileAds.a()._childDirectedTag);
		assertEquals("T", MobileAds.a()._maxAdContentRating);

		resetGameSide();
		start(appActivity -> {});
		assertEquals(RequestConfiguration.TAG_UNSPECIFIED, MobileAds.a()._childDirectedTag);
		assertNull(MobileAds.a()._maxAdContentRating);
	}

	@Test
	public void bannerShowsAndScalesTheGameViewUntilHidden() throws InterruptedException {
		AppActivity activity = startWithBannerShown();
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
		// Below 0.95 means the banner takes more than 5% of the window height, which is the
		// proportional case.
		assertTrue(bannerScale(activity) < 0.95f);

		// The test runs on the main thread, so runOnUiThread runs the call at once and no waiting
		// is needed.
		AppActivity.hideBannerAd();
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());
		assertEquals(1.0f, Cocos2dxNative.lastViewScale, 0);
	}

	@Test
	public void bannerIsFittedToTheWidthInPortraitOnly() {
		// With the default density these dp values equal pixels. A portrait window gets a banner
		// as wide as the window (400), while landscape gets the fixed 320-wide size.
		RuntimeEnvironment.setQualifiers("w400dp-h700dp");
		assertEquals(400, banner(start(appActivity -> {})).getWidth());

		RuntimeEnvironment.setQualifiers("w640dp-h360dp");
		assertEquals(320, banner(start(appActivity -> {})).getWidth());
	}

	@Test
	@Config(qualifiers = "w320dp-h1200dp")
	public void bannerUnderFivePercentOfTheHeightGivesAFixedShrink() throws InterruptedException {
		start(appActivity -> {});
		// A 50 dp banner in a 1200 dp window is 50/1200 ≈ 4.2% of the height. The expected scale
		// is therefore the fixed 0.9, not 1 − 0.042 ≈ 0.958.
		waitFor(() -> Cocos2dxNative.lastViewScale == 0.9f);
	}

	@Test
	public void bannerLoadFailureHidesItAndGivesTheFullWindow() {
		setOnline(false);
		AppActivity activity = start(appActivity -> {});

		// While offline, the stub answers this request with an error before it returns.
		activity._googleAdActivity.requestBannerAdGA();
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());
		assertEquals(1.0f, Cocos2dxNative.lastViewScale, 0);
	}

	@Test
	public void appOpenAdHidesTheBannerWhileShownThenReloadsAndBringsItBack() throws InterruptedException {
		AppActivity activity = startWithBannerShown();
		assertEquals(1, Cocos2dxNative.appOpenLoadedCalls);

		AppActivity.showAppOpenAd();
		// The stub runs the ad's whole life in one call, and the reload after dismissal counts a
		// second load.
		assertEquals(2, Cocos2dxNative.appOpenLoadedCalls);
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
		assertEquals(bannerScale(activity), Cocos2dxNative.lastViewScale, 0);
	}

	@Test
	public void appOpenAdNotReadyIsRequestedInstead() {
		setOnline(false);
		start(appActivity -> {});
		// While offline, the load made at start fails, so nothing is counted.
		assertEquals(0, Cocos2dxNative.appOpenLoadedCalls);

		setOnline(true);
		AppActivity.showAppOpenAd();
		// Showing an ad that is not ready makes a request instead, and this time the request is
		// answered.
		assertEquals(1, Cocos2dxNative.appOpenLoadedCalls);
	}

	@Test
	public void interstitialAdIsReloadedAndLeavesTheBannerHidden() throws InterruptedException {
		AppActivity activity = startWithBannerShown();

		AppActivity.showInterstitialAd();
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());

		AppActivity.showBannerAd();
		AppActivity.showInterstitialAd();
		// The banner stays hidden after the second show too, even though showBannerAd was called
		// in between.
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());
	}

	@Test
	public void rewardedVideoAdRewardsOncePerShow() {
		start(appActivity -> {});

		AppActivity.showRewardedVideoAd();
		AppActivity.showRewardedVideoAd();
		// The stub grants one reward on each show, and the ad is loaded again in between, so the
		// second show also rewards.
		assertEquals(2, Cocos2dxNative.rewardedVideoCompletedCalls);
	}

	@Test
	public void backKeyOpensOneExitDialogWithTheNativeAd() throws InterruptedException {
		AppActivity activity = startWithBannerShown();

		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to exit? You will lose your progress!", shadowOf(dialog).getTitle());
		View adView = shadowOf(dialog).getView();
		assertEquals("Test Ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
		assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
		// The stub ad has only a headline and a body, so the price view is made invisible and the
		// icon view is removed from the layout.
		assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_price).getVisibility());
		assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());

		activity.onBackPressed();
		// The second back press is ignored because the exit-popup flag is still set.
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
		// Choosing the negative button brings the banner back and sends nothing to the C++ side.
		assertEquals(0, Cocos2dxNative.keyBackCalls);

		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// Getting a second dialog shows that the negative choice reset the flag.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals(1, Cocos2dxNative.keyBackCalls);
	}

	@Test
	public void backKeyOfflineOpensExitGame() {
		setOnline(false);
		AppActivity activity = start(appActivity -> {});

		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// While offline, the simpler dialog with the title "Exit Game" is shown.
		assertEquals("Exit Game", shadowOf(dialog).getTitle());

		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		activity.onBackPressed();
		// A second dialog opens, so this path also resets the flag.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void checkInternetAnswersOnTheMainThread() throws InterruptedException {
		List<String> answers = new ArrayList<>();
		CheckInternet.OnConnectionCallback callback = new CheckInternet.OnConnectionCallback() {
			@Override
			public void onConnectionSuccess() {
				// Each answer records whether it ran on the main looper.
				answers.add(Looper.myLooper() == Looper.getMainLooper() ? "main: success" : "success");
			}

			@Override
			public void onConnectionFail(String error) {
				answers.add(Looper.myLooper() == Looper.getMainLooper() ? "main: " + error : error);
			}
		};

		CheckInternet.execute(_context, callback);
		// A null context is answered with "Context is null" rather than by throwing.
		CheckInternet.execute(null, callback);
		// The answers arrive later, so the test waits for both before going offline.
		waitFor(() -> answers.size() == 2);
		setOnline(false);
		CheckInternet.execute(_context, callback);
		waitFor(() -> answers.size() == 3);

		assertEquals(List.of("main: success", "main: Context is null", "main: No Internet Connection"), answers);
	}

	@Test
	public void internetConnectionTakesOnlyWifiCellularAndEthernet() {
		InternetConnection internetConnection = new InternetConnection();
		for (int transport : new int[] {TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET, TRANSPORT_BLUETOOTH}) {
			NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
			// Each round gives the active network exactly one transport. Bluetooth on its own does
			// not count as a connection.
			shadowOf(capabilities).addTransportType(transport);
			shadowOf(_connectivityManager).setNetworkCapabilities(_connectivityManager.getActiveNetwork(), capabilities);
			assertEquals(transport != TRANSPORT_BLUETOOTH, internetConnection.isConnectedToInternet(_context));
		}

		setOnline(false);
		// With no active network the result is false, whatever capabilities were set earlier.
		assertFalse(internetConnection.isConnectedToInternet(_context));
	}
}
