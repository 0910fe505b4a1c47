package com.samsung.wimax.wimaxwtm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wimax.WimaxManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The phone's part, to watch the app work: sends the cable broadcast for each value of -Dcable
// (comma-separated) and starts the screen that Receiver asks for. No test: see the README.
@RunWith(RobolectricTestRunner.class)
public class CableRun {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		WimaxManager manager = new WimaxManager();
		manager.setWimaxEnabled(true);
		shadowOf(app).setSystemService("WiMax", manager);
		for (String value : System.getProperty("cable", "authcable").split(",")) {
			app.sendBroadcast(new Intent(Receiver.WIMAX_CABLE_STATUS).putExtra(Receiver.EXTRA_NAME, value));
			shadowOf(Looper.getMainLooper()).idle();
			Intent screen = shadowOf(app).getNextStartedActivity();
			if (screen != null)
				Robolectric.buildActivity(wimaxwtmmode.class, screen).setup();
		}
	}
}
