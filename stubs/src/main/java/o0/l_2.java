// Stand-in for the ad SDK (not rebuilt here): the full-screen content callback.
package o0;

public abstract class l_2 {
	// Dismissed.
	public void b() {}

	// Failed to show.
	public void c(b_2 error) {}

	public void d() {}

	// Shown.
	public void e() {}
}
