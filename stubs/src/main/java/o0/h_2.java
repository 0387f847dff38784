// Stand-in for the ad SDK (not rebuilt here): a banner's size in dp.
package o0;

import android.content.Context;

public class h_2 {
	public static final h_2 i = new h_2(320, 50);

	final int _widthDp;
	final int _heightDp;

	h_2(int widthDp, int heightDp) {
		_widthDp = widthDp;
		_heightDp = heightDp;
	}

	public static h_2 a(Context context, int widthDp) {
		return new h_2(widthDp, 50);
	}
}
