/*
 * Covers the settings toggles and the sleep timer label. A fresh SettingActivity shows the
 * defaults without writing preferences, and each flipped toggle is stored for the next screen. The
 * timer label counts down from the chosen time and returns to its off text.
 */
package com.calmetra.etingnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void togglesStartAtTheirDefaultsAndShowWhatIsStored() {
		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertToggles(settings, false, false, true);
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getAll().isEmpty());
		for (int toggle : new int[] {R.id.togg1, R.id.togg2, R.id.togg3}) {
			settings.findViewById(toggle).performClick();
		}
		// A second activity shows the flipped values, so they were stored and not just toggled on
		// screen.
		assertToggles(Robolectric.buildActivity(SettingActivity.class).setup().get(), true, true, false);
	}

	@Test
	public void sleepTimerLabelShowsTheTimeLeft() throws Exception {
		HomeActivity home = MePageTest.openMePage();
		TextView timerText = (TextView) home.findViewById(R.id.timerText);
		home.findViewById(R.id.timerBtn).performClick();
		chooseTimer(home, 2);
		Fixtures.waitFor(() -> "30:00".contentEquals(timerText.getText()));
		// waitFor advances the clock 10 ms a loop, so 29:59 shows about one second after 30:00.
		Fixtures.waitFor(() -> "29:59".contentEquals(timerText.getText()));
		timerText.performClick();
		// Position 0 is the off choice, which clears the stored close time.
		chooseTimer(home, 0);
		Fixtures.waitFor(() -> "定时关闭".contentEquals(timerText.getText()));
	}

	private static void chooseTimer(Activity from, int position) throws Exception {
		ListActivity timerScreen = (ListActivity) Fixtures.next(from);
		timerScreen.getListView().performItemClick(null, position, position);
		// onListItemClick finishes the chooser right after storing the choice.
		assertTrue(timerScreen.isFinishing());
	}

	private static void assertToggles(Activity settings, boolean... checked) {
		int[] toggles = {R.id.togg1, R.id.togg2, R.id.togg3};
		for (int i = 0; i < toggles.length; i++) {
			assertEquals(checked[i], ((ToggleButton) settings.findViewById(toggles[i])).isChecked());
		}
	}
}
