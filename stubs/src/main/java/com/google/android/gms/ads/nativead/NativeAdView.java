// Stand-in for the ad SDK (not rebuilt here): the view that holds a native ad and its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
	private MediaView _mediaView;
	private View _headlineView;
	private View _bodyView;
	private View _callToActionView;
	private View _iconView;
	private View _priceView;
	private View _starRatingView;
	private View _storeView;
	private View _advertiserView;
	private a_2 _nativeAd;

	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMediaView(MediaView view) { _mediaView = view; }
	public MediaView getMediaView() { return _mediaView; }
	public void setHeadlineView(View view) { _headlineView = view; }
	public View getHeadlineView() { return _headlineView; }
	public void setBodyView(View view) { _bodyView = view; }
	public View getBodyView() { return _bodyView; }
	public void setCallToActionView(View view) { _callToActionView = view; }
	public View getCallToActionView() { return _callToActionView; }
	public void setIconView(View view) { _iconView = view; }
	public View getIconView() { return _iconView; }
	public void setPriceView(View view) { _priceView = view; }
	public View getPriceView() { return _priceView; }
	public void setStarRatingView(View view) { _starRatingView = view; }
	public View getStarRatingView() { return _starRatingView; }
	public void setStoreView(View view) { _storeView = view; }
	public View getStoreView() { return _storeView; }
	public void setAdvertiserView(View view) { _advertiserView = view; }
	public View getAdvertiserView() { return _advertiserView; }
	/**
	 * In this stub, setNativeAd only stores the ad and the setters only store their views. In the
	 * Google Mobile Ads SDK, the ad is registered with the view and its asset views to track
	 * impressions and clicks.
	 */
	public void setNativeAd(a_2 nativeAd) { _nativeAd = nativeAd; }
}
