// Stand-in for the ad SDK (not rebuilt here): video options.
package o0;

public class x_2 {
	final boolean _startMuted;

	x_2(boolean startMuted) {
		_startMuted = startMuted;
	}

	public static class a_2 {
		private boolean _startMuted = true;

		public a_2 b(boolean startMuted) {
			_startMuted = startMuted;
			return this;
		}

		public x_2 a() {
			return new x_2(_startMuted);
		}
	}
}
