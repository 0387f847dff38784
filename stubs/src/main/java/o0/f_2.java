// Stand-in for the ad SDK (not rebuilt here): the native ad loader.
package o0;

import android.content.Context;

public class f_2 {
	public interface OnNativeAdLoaded {
		void a(com.google.android.gms.ads.nativead.a_2 nativeAd);
	}

	private final a_2 _builder;

	f_2(a_2 builder) {
		_builder = builder;
	}

	public void a(g_2 request) {
		// This load is answered at once on the calling thread with a fixed "Test Ad", unlike the
		// SDK's loader, which loads asynchronously.
		m_2 error = m_2.forConnection(_builder._context);
		if (error == null)
			_builder._onLoaded.a(new com.google.android.gms.ads.nativead.a_2("Test Ad", "Ad unit " + _builder._adUnitId));
		else
			_builder._adListener.e(error);
	}

	public static class a_2 {
		final Context _context;
		final String _adUnitId;
		OnNativeAdLoaded _onLoaded;
		d_2 _adListener;
		F0.b_2 _options;

		public a_2(Context context, String adUnitId) {
			_context = context;
			_adUnitId = adUnitId;
		}

		public a_2 b(OnNativeAdLoaded onLoaded) {
			_onLoaded = onLoaded;
			return this;
		}

		public a_2 c(d_2 adListener) {
			_adListener = adListener;
			return this;
		}

		public a_2 d(F0.b_2 options) {
			_options = options;
			return this;
		}

		public f_2 a() {
			return new f_2(this);
		}
	}
}
