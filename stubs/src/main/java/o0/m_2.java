// Stand-in for the ad SDK (not rebuilt here): a load error.
package o0;

import android.content.Context;
import android.net.ConnectivityManager;

public class m_2 extends b_2 {
	public m_2(String message) {
		super(message);
	}

	/** Every load answers from the device's connection at that moment: null with an active network, else the error. */
	public static m_2 forConnection(Context context) {
		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetwork() != null ? null : new m_2("No network connection");
	}
}
