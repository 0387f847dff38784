/*
 * Loads and shows ads for AppActivity and links them to the native game layer: a banner that
 * shrinks the game view to make room, app-open, interstitial and rewarded full-screen ads, and a
 * native ad placed inside the exit dialog. The constructor runs initialize, which sets up
 * MobileAds and its request configuration from the activity's flags. Each full-screen ad is held
 * in one field after loading; once shown, the field is cleared when it closes or fails and a
 * replacement is requested. All three full-screen kinds share isFullScreenContentShown, so no show
 * method proceeds while that flag is set.
 */
package org.cocos2dx.cpp;

import J0.c_2;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import o0.d_2;
import o0.f_2;
import o0.g_2;
import o0.h_2;
import o0.i_2;
import o0.l_2;
import o0.m_2;
import o0.w_2;
import o0.x_2;

import q0.a_2;

public class GoogleAdActivity {

	AppActivity _appActivity;

	public GoogleAdActivity(AppActivity appActivity) {
		_appActivity = appActivity;
		initialize();
	}

	// Banner Ad
	private i_2 bannerAdView = null;
	/**
	 * Set true by the listener's h callback and false by its e callback; gates both
	 * requestBannerAdGA and showBannerAdGA.
	 */
	private boolean isBannerAdLoaded = false;
	/**
	 * While false, showBannerAdGA does nothing, even for a loaded banner.
	 */
	public boolean isBannerAdShow = true;
	public int bannerAdViewTag = 1001;
	/**
	 * Creates the banner view, picks its size, attaches the listener and starts polling for a
	 * connection before any load; the view is returned to the caller. It must run before
	 * requestBannerAdGA, which does nothing while bannerAdView is null.
	 */
	public i_2 initBannerAd() {
		bannerAdView = new i_2(_appActivity);
		bannerAdView.setTag(bannerAdViewTag);

		// Portrait windows (width below height) get a width-based size from getAdSize; any other
		// shape, square included, uses the fixed h_2.i size.
		if (AppActivity.winSizeWidth < AppActivity.winSizeHeight) {
			bannerAdView.setAdSize(getAdSize());
		}
		else {
			bannerAdView.setAdSize(h_2.i);
		}
		bannerAdView.setAdUnitId(_appActivity.getString(R.string.bannerAdId));

		d_2 adListener = new d_2() {
			@Override
			public void e(m_2 adError) {
				super.e(adError);
				// Marks the banner as not loaded and hides it, which also resets the game view
				// scale to 1.0.
				isBannerAdLoaded = false;
				hideBannerAdGA();
			}

			@Override
			public void h() {
				super.h();
				isBannerAdLoaded = true;
				if (isBannerAdShow) {
					showBannerAdGA();
					// Show the banner again once the layout has settled
					Timer timer = new Timer();
					// The timer fires once after 1000 ms and cancels itself inside run, so its
					// thread ends after that single run.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							timer.cancel();
							AppActivity.showBannerAd();
						}
					}, 1000);
				}
			}
		};
		bannerAdView.setAdListener(adListener);

		checkInternetConnectionBanner();
		return bannerAdView;
	}

	/**
	 * Polls for a connection: on success requestBannerAdGA runs on the main thread; on failure a
	 * new Timer repeats the whole check after 5000 ms, with no retry limit.
	 */
	void checkInternetConnectionBanner() {
		CheckInternet.execute( _appActivity, new CheckInternet.OnConnectionCallback() {
			@Override
			public void onConnectionSuccess() {
				requestBannerAdGA();
			}

			@Override
			public void onConnectionFail(String error) {
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						timer.cancel();
						checkInternetConnectionBanner();
					}
				}, 5000);
			}
		});
	}

	/**
	 * Converts the display width from pixels to dp for h_2.a; e.g. 1080 px at density 2.75 gives
	 * 392.7, truncated to 392.
	 */
	private h_2 getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = _appActivity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		// Ad size for the full screen width in dp.
		return h_2.a(_appActivity, adWidth);
	}

	public void requestBannerAdGA() {
		// Skips when a banner has already loaded or initBannerAd has not run yet.
		if (isBannerAdLoaded || bannerAdView == null)
			return;

		g_2 adRequest = new g_2.a_2()
				                .g();

		bannerAdView.b(adRequest);
	}

	public void showBannerAdGA() {
		// Needs both a loaded banner and permission to show; otherwise the view and the game scale
		// stay as they are.
		if (!isBannerAdLoaded || !isBannerAdShow) {
			return;
		}

		if (bannerAdView != null) {
			bannerAdView.setVisibility(View.GONE);
			bannerAdView.setVisibility(View.VISIBLE);

			// A height under 1, such as 0 before layout, is raised to 1 so the scale stays just
			// below 1.
			float bannerAdHeight = bannerAdView.getHeight();
			if (bannerAdHeight < 1)
				bannerAdHeight = 1;
			// The scale frees room for the banner: height 150 on a 2000-high window gives 1 -
			// 0.075 = 0.925, kept as is; a result above 0.95, e.g. 50/2000 giving 0.975, is
			// replaced with 0.9.
			float scaleValue = 1 - (bannerAdHeight/ AppActivity.winSizeHeight);

			if (scaleValue > 0.95f)
				scaleValue = 0.9f;

			_appActivity.callCPPScaleMyView(scaleValue);
		}
	}

	public void hideBannerAdGA() {
		if(bannerAdView == null)
			return;

		// Hiding ends with the view INVISIBLE, and the game view scale goes back to 1.0.
		bannerAdView.setVisibility(View.GONE);
		bannerAdView.setVisibility(View.INVISIBLE);

		_appActivity.callCPPScaleMyView(1.0f);
	}

	/**  --------------------    Opening Ad Unit ----------------------**/
	private boolean isFullScreenContentShown = false;
	/**
	 * Loaded app-open ad waiting to be shown; null means none is ready, and it returns to null
	 * once a shown ad closes or fails.
	 */
	private a_2 _appOpenAd = null;
	/**
	 * Called from the constructor. Calls MobileAds.b with an empty callback, then applies at most
	 * one request setting through MobileAds.c, checked in order: the kids flag first, then the
	 * General, ParentalGuidance, Teen and MatureAudience ratings; with no flag set the
	 * configuration is left unchanged.
	 */
	public void initialize() {
		MobileAds.b( _appActivity, initializationStatus -> {});

		if (_appActivity.isAdForKids) {
			// 1: tag for child-directed treatment
			MobileAds.c(MobileAds.a().f()
					                  .c(1)
					                  .a());
		} else if (_appActivity.isADContentRating_General) {
			MobileAds.c(MobileAds.a().f()
					                  .b("G")
					                  .a());
		} else if (_appActivity.isADContentRating_ParentalGuidance) {
			MobileAds.c(MobileAds.a().f()
							.b("PG")
							.a());
		} else if (_appActivity.isADContentRating_Teen) {
			MobileAds.c(MobileAds.a().f()
							.b("T")
							.a());
		} else if (_appActivity.isADContentRating_MatureAudience) {
			MobileAds.c(MobileAds.a().f()
							.b("MA")
							.a());
		}
	}

	/**
	 * Requests only when no app-open ad is held and InternetConnection reports a connection;
	 * otherwise returns silently.
	 */
	public void requestAppOpenAd() {
		if (_appOpenAd != null)
			return;
		// Check if the device is connected to the internet
		if(new InternetConnection().isConnectedToInternet(_appActivity) ==false)
			return;

		requestAppOpenAdCall();
	}
	public void requestAppOpenAdCall() {
		String appOpenAdUnitId = _appActivity.getString(R.string.appOpeningAdId);

		boolean isPortrait = _appActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

		g_2 request = new g_2.a_2().g();
		// Orientation: 1 portrait, 2 landscape
		a_2.b(_appActivity, appOpenAdUnitId, request,
				isPortrait ? 1 : 2,
				new a_2.a_3() {
					// The native side is told through callCPPSetAppOpenLoaded on failure as well
					// as on success, so it is never left waiting; only success stores the ad.
					@Override
					public void a(m_2 loadAdError) {
						// Handle the error.
						_appActivity.callCPPSetAppOpenLoaded();
					}

					@Override
					public void b(Object appOpenAd) {
						onAppOpenAdLoaded((a_2) appOpenAd);
					}

					public void onAppOpenAdLoaded(a_2 appOpenAd) {
						_appOpenAd = appOpenAd;

						_appActivity.callCPPSetAppOpenLoaded();
					}
				});
	}
	/**
	 * Without a ready ad, or while any full-screen ad is up, this only asks for one to be loaded
	 * for a later call and returns.
	 */
	public void showAppOpenAd()
	{
		if (_appOpenAd == null || isFullScreenContentShown) {
			requestAppOpenAd();

			return;
		}

		// Listener e hides the banner and sets the shared flag; b and c both drop the used ad,
		// clear the flag, request the next one and show the banner again. The listener is attached
		// before d is called.
		_appOpenAd.c(new l_2() {
			@Override
			public void e() {
				AppActivity.hideBannerAd();

				isFullScreenContentShown = true;
			}

			@Override
			public void b() {
				_appOpenAd = null;
				isFullScreenContentShown = false;

				requestAppOpenAd();
				AppActivity.showBannerAd();
			}

			@Override
			public void c(o0.b_2 adError) {
				_appOpenAd = null;
				isFullScreenContentShown = false;

				requestAppOpenAd();
				AppActivity.showBannerAd();
			}
		});

		_appOpenAd.d(_appActivity);
	}


	/**  --------------------    Interstitial Ad Unit ----------------------**/
	private B0.a_2 _interstitialAd = null;
	/**
	 * Same guards as requestAppOpenAd: a held ad or no connection means no request.
	 */
	public void requestInterstitialAd() {
		if (_interstitialAd != null)
			return;

		// Check if the device is connected to the internet
		if(new InternetConnection().isConnectedToInternet(_appActivity) ==false)
			return;

		requestInterstitialAdCall();
	}

	public void requestInterstitialAdCall() {
		String interstitialAdUnitId = _appActivity.getString(R.string.interstitialAdId);

		g_2 adRequest = new g_2.a_2()
				                      .g();

		B0.b_2 adLoadCallback =
				new B0.b_2() {
					// On failure the field stays null, so the next showInterstitialAd asks for
					// another.
					@Override
					public void a(m_2 loadAdError) {
						// Handle the error
						_interstitialAd = null;
					}

					@Override
					public void b(Object interstitialAd) {
						onInterstitialAdLoaded((B0.a_2) interstitialAd);
					}

					public void onInterstitialAdLoaded(B0.a_2 interstitialAd) {
						_interstitialAd = interstitialAd;
					}
				};

		B0.a_2.b(_appActivity, interstitialAdUnitId, adRequest, adLoadCallback);
	}
	public void showInterstitialAd() {
		if (_interstitialAd == null || isFullScreenContentShown) {
			requestInterstitialAd();
			return;
		}

		// Unlike the app-open listener, b and c here do not show the banner again; only e touches
		// it, hiding it.
		_interstitialAd.c(new l_2() {
			@Override
			public void e() {
				AppActivity.hideBannerAd();

				isFullScreenContentShown = true;
			}

			@Override
			public void b() {
				_interstitialAd = null;
				isFullScreenContentShown = false;
				requestInterstitialAd();
			}

			@Override
			public void c(o0.b_2 adError) {
				_interstitialAd = null;
				isFullScreenContentShown = false;
				requestInterstitialAd();
			}

			@Override
			public void d() {
			}
		});

		_interstitialAd.e(_appActivity);
	}

	/**  --------------------     Native Ad Unit ----------------------**/
	private com.google.android.gms.ads.nativead.a_2 _nativeAd = null;
	/**
	 * Online, a native ad is loaded for the exit dialog; offline, exitGameDirect asks at once with
	 * no ad.
	 */
	public void showNativeAd() {
		// Check if the device is connected to the internet
		if(new InternetConnection().isConnectedToInternet(_appActivity))
			showNativeAdCall();
		else
			new ExitGamePopup(_appActivity).exitGameDirect();

	}
	public void showNativeAdCall() {
		String nativeAdUnitId = _appActivity.getString(R.string.nativeAdId);

		x_2 nativeAdOptions = new x_2.a_2()
										.b(false)
										.a();
		F0.b_2 nativeAdConfiguration = new F0.b_2.a_2()
													   .h(nativeAdOptions)
													   .a();

		f_2 adLoader = new f_2.a_2(_appActivity, nativeAdUnitId)
							   .b(nativeAd -> {
									// show the ad.
									// Handle destroying native ad
									if (_appActivity.isFinishing()) {
										// An ad arriving after the activity began finishing has
										// a() called on it and is neither stored nor shown.
										nativeAd.a();
										return;
									}

									// Only one native ad is held: a() is called on the previous
									// one before the new one replaces it.
									if (_nativeAd != null) {
										_nativeAd.a();
									}
									_nativeAd = nativeAd;
									// Each load inflates a fresh native_ad_unit_small view, fills
									// it, and opens the exit dialog with it.
									NativeAdView adView = (NativeAdView) _appActivity.getLayoutInflater().inflate(R.layout.native_ad_unit_small, null);
									populateNativeAdView(nativeAd, adView);

									new ExitGamePopup(_appActivity).exitGame(adView);
								 }
							   )
							   .c(new d_2() {
					@Override
					public void d() {
					}

					// If the native ad fails, the exit dialog still appears, only without the ad
					// view.
					@Override
					public void e(m_2 adError) {
						// show the alert in simple.
						new ExitGamePopup(_appActivity).exitGame();
					}

					@Override
					public void o() {}

					@Override
					public void h() {}

					@Override
					public void g() {}

					@Override
					public void B() {}
				})
						       .d(nativeAdConfiguration)
						       .a();

		// The loader starts with a plain request; its two callbacks above decide which exit dialog
		// opens.
		adLoader.a(new g_2.a_2().g());
	}
	/**
	 * Binds each layout child to its asset slot, then fills or hides each one. requireNonNull
	 * throws NullPointerException when a lookup returns null, so every id used here must exist in
	 * native_ad_unit_small.
	 */
	private void populateNativeAdView(com.google.android.gms.ads.nativead.a_2 nativeAd, NativeAdView adView) {
		// Set the media view.
		adView.setMediaView(adView.findViewById(R.id.ad_media));

		// Set other ad assets.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		// Headline and media content are always set.
		((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.e());
		Objects.requireNonNull(adView.getMediaView())
							.setMediaContent(nativeAd.g());

		// Optional assets are shown only when the ad provides them.
		if (nativeAd.c() == null) {
			Objects.requireNonNull(adView.getBodyView())
								.setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getBodyView())
								.setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.c());
		}

		if (nativeAd.d() == null) {
			Objects.requireNonNull(adView.getCallToActionView())
								.setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getCallToActionView())
								.setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.d());
		}

		// A missing icon uses GONE and gives up its space, while the other missing assets use
		// INVISIBLE and keep theirs.
		if (nativeAd.f() == null) {
			Objects.requireNonNull(adView.getIconView())
								.setVisibility(View.GONE);
		} else {
			((ImageView) Objects.requireNonNull(adView.getIconView()))
								.setImageDrawable(nativeAd.f().a());
			adView.getIconView()
				.setVisibility(View.VISIBLE);
		}

		if (nativeAd.h() == null) {
			Objects.requireNonNull(adView.getPriceView())
								.setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getPriceView())
								.setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.h());
		}

		if (nativeAd.k() == null) {
			Objects.requireNonNull(adView.getStoreView())
								.setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getStoreView())
								.setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.k());
		}

		// The rating arrives boxed and is unboxed with floatValue for the RatingBar.
		if (nativeAd.j() == null) {
			Objects.requireNonNull(adView.getStarRatingView())
								.setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
								.setRating(nativeAd.j().floatValue());
			adView.getStarRatingView()
						.setVisibility(View.VISIBLE);
		}

		if (nativeAd.b() == null) {
			Objects.requireNonNull(adView.getAdvertiserView())
								.setVisibility(View.INVISIBLE);
		} else {
			((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.b());
			adView.getAdvertiserView()
						.setVisibility(View.VISIBLE);
		}

		// Register the populated view with the native ad.
		adView.setNativeAd(nativeAd);

		// Attach video lifecycle callbacks when the media has video content.
		if (Objects.requireNonNull(nativeAd.g())
							.c()) {
			// Each override here only calls super and adds no behavior of its own.
			nativeAd.g().getVideoController()
					              .a(new w_2.a_2() {
						@Override
						public void d() {
							super.d();
						}

						@Override
						public void a() {
							super.a();
						}

						@Override
						public void e() {
							super.e();
						}

						@Override
						public void b(boolean isMuted) {
							super.b(isMuted);
						}

						@Override
						public void c() {
							super.c();
						}
					});
		}

	}


	/**  --------------------    Rewarded Video Ad Unit ----------------------**/
	private c_2 _rewardedAd = null;
	/**
	 * Same guards as the other full-screen requests: a held ad or no connection means no request.
	 */
	public void requestRewardedVideoAd() {
		if (_rewardedAd != null)
			return;

		// Check if the device is connected to the internet
		if(new InternetConnection().isConnectedToInternet(_appActivity) ==false) {
			return;
		}

		requestRewardedVideoAdCall();
	}
	public void requestRewardedVideoAdCall() {
		String adUnitId = _appActivity.getString(R.string.rewardedVideoAdId);

		g_2 adRequest = new g_2.a_2().g();

		c_2.b(_appActivity, adUnitId,
				adRequest, new J0.d_2() {
					@Override
					public void b(Object rewardedAd) {
						onRewardedAdLoaded((c_2) rewardedAd);
					}

					public void onRewardedAdLoaded(c_2 rewardedAd) {
						_rewardedAd = rewardedAd;
					}

					// On failure the field stays null, so the next showRewardedVideoAd asks for
					// another.
					@Override
					public void a(m_2 loadAdError) {
						// Handle the error.
						_rewardedAd = null;
					}
				});
	}
	/**
	 * The reward callback passed to d notifies the native side through
	 * callCPPSetRewardedVideoCompleted; the listener's close path reports nothing to it.
	 */
	public void showRewardedVideoAd() {
		if (_rewardedAd == null || isFullScreenContentShown) {
			requestRewardedVideoAd();
			return;
		}

		_rewardedAd.c(new l_2() {
			@Override
			public void e() {
				AppActivity.hideBannerAd();

				isFullScreenContentShown = true;
			}

			@Override
			public void b() {
				_rewardedAd = null;
				isFullScreenContentShown = false;

				requestRewardedVideoAd();
			}

			@Override
			public void c(o0.b_2 adError) {
				_rewardedAd = null;
				isFullScreenContentShown = false;

				requestRewardedVideoAd();
			}

			@Override
			public void d() {

			}
		});

		// Rewarded video complete code 
		_rewardedAd.d(_appActivity, rewardItem -> {
			// Handle the reward.
			_appActivity.callCPPSetRewardedVideoCompleted();
		});
	}

}
