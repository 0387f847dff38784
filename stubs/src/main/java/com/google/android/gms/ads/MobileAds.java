// Stand-in for the ad SDK (not rebuilt here): its set-up and the request configuration it keeps.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public interface OnInitialized {
		void a(boolean isReady);
	}

	private static RequestConfiguration _requestConfiguration =
			new RequestConfiguration(RequestConfiguration.TAG_UNSPECIFIED, null);

	public static void b(Context context, OnInitialized listener) {
		// Ready at once; the SDK calls back later.
		listener.a(true);
	}

	public static RequestConfiguration a() {
		return _requestConfiguration;
	}

	public static void c(RequestConfiguration requestConfiguration) {
		_requestConfiguration = requestConfiguration;
	}
}
