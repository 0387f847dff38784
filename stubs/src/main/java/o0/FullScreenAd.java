// Stand-in for the ad SDK (not rebuilt here): what the full-screen formats share.
package o0;

public abstract class FullScreenAd {
	private l_2 _callback;

	public void c(l_2 callback) {
		_callback = callback;
	}

	/** Runs the ad's whole life at once: shown, the reward if there is one, dismissed. */
	protected void present(Runnable reward) {
		// Null until c; the SDK shows without a callback.
		_callback.e();
		reward.run();
		_callback.b();
	}
}
