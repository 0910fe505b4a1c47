// Stand-in for the phone platform's WiMAX service, which the Android SDK lacks:
// one on/off state of the modem behind the members that wimaxwtmmode calls.
package android.net.wimax;

public class WimaxManager {
	private boolean mEnabled;

	public boolean isWimaxEnabled() {
		return mEnabled;
	}

	public void setWimaxEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	// 1 once the modem is off, 3 while it is on
	public int getWimaxStatus() {
		return mEnabled ? 3 : 1;
	}
}
