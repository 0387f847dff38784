// Stand-in for the ad SDK (not rebuilt here): a rewarded ad.
package J0;

import android.app.Activity;
import android.content.Context;

import o0.FullScreenAd;
import o0.g_2;

public class c_2 extends FullScreenAd {
	public interface RewardListener {
		void a(int rewardAmount);
	}

	public static void b(Context context, String adUnitId, g_2 request, d_2 callback) {
		callback.answer(context, new c_2());
	}

	public void d(Activity activity, RewardListener rewardListener) {
		// Pays 1 at once; the SDK pays the unit's reward when earned.
		present(() -> rewardListener.a(1));
	}
}
