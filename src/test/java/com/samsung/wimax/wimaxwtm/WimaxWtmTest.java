/*
 * Robolectric tests that send the cable broadcast through Receiver and check the wimaxwtmmode
 * screen it starts, the screen's power flags and the stub modem state. Each test runs setUp first,
 * which registers an enabled WimaxManager under "WiMax". sendCable then broadcasts a value, drains
 * the main looper and returns the started activity, or null, and startScreen builds and sets up
 * the screen from that intent.
 */
package com.samsung.wimax.wimaxwtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wimax.WimaxManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WimaxWtmTest {
	private Application app;
	/**
	 * JUnit makes a new instance per test, so each test gets its own modem state.
	 */
	private WimaxManager manager = new WimaxManager();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		manager.setWimaxEnabled(true);
		shadowOf(app).setSystemService("WiMax", manager);
	}

	private Intent sendCable(String value) {
		app.sendBroadcast(new Intent(Receiver.WIMAX_CABLE_STATUS).putExtra(Receiver.EXTRA_NAME, value));
		// Delivery waits on the main looper, so without idling no activity would be recorded yet.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private wimaxwtmmode startScreen(String value) {
		return Robolectric.buildActivity(wimaxwtmmode.class, sendCable(value)).setup().get();
	}

	@Test
	public void receiverStartsScreenOnlyForKnownCable() {
		Intent started = sendCable("authcable");
		assertEquals(wimaxwtmmode.class.getName(), started.getComponent().getClassName());
		assertEquals("authcable", started.getStringExtra("cable val"));
		// An unrecognised value must start nothing, giving null.
		assertNull(sendCable("usbcable"));
	}

	@Test
	public void authCableTurnsModemOffAndSwitchesPath() {
		wimaxwtmmode screen = startScreen("authcable");
		assertFalse(manager.isWimaxEnabled());
		assertTrue(screen.m_bpoweron);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void disconnectedPowersModemOff() {
		wimaxwtmmode screen = startScreen("Disconnected");
		assertTrue(screen.m_bPoweroff);
		assertFalse(screen.m_bpoweron);
	}

	@Test
	public void runningScreenActsOnFurtherCable() {
		wimaxwtmmode screen = startScreen("Disconnected");
		// The screen is already running, so this broadcast must reach it rather than start
		// another.
		sendCable("wtmcable");
		assertFalse(manager.isWimaxEnabled());
		assertTrue(screen.m_bpoweron);
	}

	@Test
	public void refusedModeLeavesPowerFlagOff() {
		wimaxwtmmode screen = startScreen("authcable");
		// authcable has already set the power flag, which this call is expected to clear.
		screen.ChangeMode(2);
		assertFalse(screen.m_bpoweron);
	}
}
