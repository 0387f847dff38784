// Stand-in for the ad SDK (not rebuilt here): the rewarded ad's load callback.
package J0;

import o0.LoadCallback;

public abstract class d_2 extends LoadCallback {
}
