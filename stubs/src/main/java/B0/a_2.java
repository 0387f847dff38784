// Stand-in for the ad SDK (not rebuilt here): an interstitial ad.
package B0;

import android.app.Activity;
import android.content.Context;

import o0.FullScreenAd;
import o0.g_2;

public class a_2 extends FullScreenAd {
	/**
	 * Ignores unit and request; the SDK loads from them.
	 */
	public static void b(Context context, String adUnitId, g_2 request, b_2 callback) {
		callback.answer(context, new a_2());
	}

	public void e(Activity activity) {
		present(() -> {});
	}
}
