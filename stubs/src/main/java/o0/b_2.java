// Stand-in for the ad SDK (not rebuilt here): an ad error.
package o0;

public class b_2 {
	private final String _message;

	public b_2(String message) {
		_message = message;
	}

	@Override
	public String toString() {
		// The SDK's toString gives JSON instead.
		return _message;
	}
}
