// Stand-in for the ad SDK (not rebuilt here): the ad listener, every event doing nothing until overridden.
package o0;

public abstract class d_2 {
	public void B() {}

	public void d() {}

	public void e(m_2 error) {}

	public void g() {}

	// Loaded.
	public void h() {}

	public void o() {}
}
