// Stand-in for the ad SDK (not rebuilt here): the load callback that the full-screen formats share.
package o0;

import android.content.Context;

public abstract class LoadCallback {
	public abstract void a(m_2 error);

	// Loaded.
	public abstract void b(Object ad);

	/** Answers a load at once, on the calling thread, from the device's connection. */
	public void answer(Context context, Object ad) {
		// The SDK answers later, on the main thread.
		m_2 error = m_2.forConnection(context);
		if (error == null)
			b(ad);
		else
			a(error);
	}
}
