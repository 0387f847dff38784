// Stand-in for the ad SDK (not rebuilt here): an ad request.
package o0;

public class g_2 {
	public static class a_2 {
		public g_2 g() {
			return new g_2();
		}
	}
}
