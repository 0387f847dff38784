// Stand-in for the ad SDK (not rebuilt here): an app-open ad.
package q0;

import android.app.Activity;
import android.content.Context;

import o0.FullScreenAd;
import o0.LoadCallback;
import o0.g_2;

public class a_2 extends FullScreenAd {
	public static void b(Context context, String adUnitId, g_2 request, int orientation, a_3 callback) {
		// Ignores the unit and orientation; the SDK uses both.
		callback.answer(context, new a_2());
	}

	public void d(Activity activity) {
		present(() -> {});
	}

	public abstract static class a_3 extends LoadCallback {
	}
}
