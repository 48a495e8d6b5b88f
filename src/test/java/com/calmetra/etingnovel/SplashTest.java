/*
 * Splash screen exits. The skip button opens home exactly once even when tapped twice, and with no
 * network home opens after about one second without a tap.
 */
package com.calmetra.etingnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void skipOpensHomeOnceAndFinishes() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView jumpButton = (TextView) splash.findViewById(R.id.jumpBtn);
		// Waits until the button shows a countdown digit from 1 to 5, so the countdown is running.
		Fixtures.waitFor(() -> jumpButton.getText().toString().matches("跳过广告\\([1-5]\\)"));
		jumpButton.performClick();
		jumpButton.performClick();
		assertHomeOpenedOnce(splash);
	}

	@Test
	public void withoutNetworkHomeOpensAfterOneSecond() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waiting 900 ms and then 200 more brackets the one-second delay: nothing has opened at
		// 900, and home has opened by 1100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertHomeOpenedOnce(splash);
	}

	private static void assertHomeOpenedOnce(MainActivity splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// This second read is null only if no other screen was started, since each read takes one
		// intent off the record.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}
}
