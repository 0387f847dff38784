// Stand-in for the ad SDK (not rebuilt here): native ad options.
package F0;

import o0.x_2;

public class b_2 {
	final x_2 _videoOptions;

	b_2(x_2 videoOptions) {
		_videoOptions = videoOptions;
	}

	public static class a_2 {
		private x_2 _videoOptions;

		public a_2 h(x_2 videoOptions) {
			_videoOptions = videoOptions;
			return this;
		}

		public b_2 a() {
			return new b_2(_videoOptions);
		}
	}
}
