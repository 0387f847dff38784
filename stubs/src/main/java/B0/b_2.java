// Stand-in for the ad SDK (not rebuilt here): the interstitial's load callback.
package B0;

import o0.LoadCallback;

public abstract class b_2 extends LoadCallback {
}
