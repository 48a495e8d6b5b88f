/*
 * Runs the app the way a launcher would: the launch intent picks the first screen, and a text
 * watcher records every label the splash's skip button shows. Once the splash finishes, the next
 * screen is started and its texts are printed and checked.
 */
package com.calmetra.etingnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: the launcher activity as a device starts it, the splash counting down, then
 * the texts that the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void splashCountsDownThenHomeShowsTheLists() throws Exception {
		Fixtures.sample();
		// Robolectric loads its window classes on the first activity shown, which holds up the splash's
		// first tick by a second; a device has them loaded before any app starts.
		Robolectric.buildActivity(Activity.class).setup();
		Context context = RuntimeEnvironment.getApplication();
		// The package manager resolves the launcher activity; create() alone lets the watcher
		// attach before start and resume.
		ActivityController<? extends Activity> splashController = Fixtures.build(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).create();
		final Activity splash = splashController.get();
		final List<String> countdown = new ArrayList<String>();
		((TextView) splash.findViewById(R.id.jumpBtn)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable text) {
				countdown.add(text.toString());
				// Printed so a run's output shows the countdown as it went.
				System.out.println("splash: " + text);
			}
		});
		splashController.start().resume().visible();
		Fixtures.waitFor(() -> splash.isFinishing());
		// The first recorded label counts 5 and the last 0, so the watcher saw the whole
		// countdown.
		assertEquals("跳过广告(5)", countdown.get(0));
		assertEquals("跳过广告(0)", countdown.get(countdown.size() - 1));

		// Starts whatever the splash launched; its daily list must fill before its texts are read.
		Activity home = Fixtures.next(splash);
		ListView dailyList = (ListView) home.findViewById(R.id.topicList);
		Fixtures.waitFor(() -> dailyList.getCount() > 0);
		List<String> texts = Fixtures.texts(home.getWindow().getDecorView());
		for (String text : texts) {
			System.out.println("home: " + text);
		}
		// 我的 must be among the texts gathered from the whole window.
		assertTrue(texts.contains("我的"));
	}
}
