// Stand-in for the ad SDK (not rebuilt here): a native ad with a headline, a body and media without video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import o0.w_2;

public class a_2 {
	private final String _headline;
	private final String _body;
	private final MediaContent _mediaContent = new MediaContent();

	public a_2(String headline, String body) {
		_headline = headline;
		_body = body;
	}

	// Destroy: the stand-in holds nothing to release.
	public void a() {}

	// Advertiser, call to action, icon, price, star rating and store are empty.
	public String b() { return null; }

	public String c() { return _body; }

	public String d() { return null; }

	public String e() { return _headline; }

	public Image f() { return null; }

	public MediaContent g() { return _mediaContent; }

	public String h() { return null; }

	public Double j() { return null; }

	public String k() { return null; }

	public abstract static class Image {
		public abstract Drawable a();
	}

	public static class MediaContent {
		private final w_2 _videoController = new w_2();

		// Has video.
		public boolean c() { return false; }

		public w_2 getVideoController() { return _videoController; }
	}
}
