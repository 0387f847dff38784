// Stand-in for the ad SDK (not rebuilt here): a native ad's video controller.
package o0;

public class w_2 {
	private a_2 _callbacks;

	public void a(a_2 callbacks) {
		_callbacks = callbacks;
	}

	public abstract static class a_2 {
		public void a() {}

		public void b(boolean isMuted) {}

		public void c() {}

		public void d() {}

		public void e() {}
	}
}
