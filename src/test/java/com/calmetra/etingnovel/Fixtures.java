/*
 * Test helpers built around the tata.server system property, which names where content is read
 * from. content() points it at a fresh temp folder that write() fills with JSON files, and
 * sample() restores the starting value. home() starts the home screen and waits for its daily list
 * and cache, and the lookup helpers reach pages by class. waitFor drives Robolectric's paused main
 * looper while sleeping in real time, and texts flattens a view tree into strings.
 */
package com.calmetra.etingnovel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmetra.etingnovel.tools.BookListenTopFragment;
import com.tataera.ebase.basic.TataDataMan;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the tests share: a content folder of their own, waiting for the app's work, reading the screen. */
final class Fixtures {
	/** The content source that the run was started with. */
	static final String SAMPLE = System.getProperty("tata.server");

	static void sample() {
		// System.setProperty throws NullPointerException for a null value, so the property must be
		// set when the run starts.
		System.setProperty("tata.server", SAMPLE);
	}

	/** Points the content source at a new, empty folder. */
	static File content() throws Exception {
		File folder = Files.createTempDirectory("content").toFile();
		System.setProperty("tata.server", folder.toURI().toString());
		return folder;
	}

	/** The home screen, once its daily list is shown and cached. */
	static HomeActivity home() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView dailyList = list(home, BookListenTopFragment.class);
		// The cache check matters for tests that delete the source afterwards and expect the
		// cached rows back.
		waitFor(() -> dailyList.getCount() > 0 && TataDataMan.getDataMan().loadDailyCacheByCategory("etingnovel_daily_index") != null);
		return home;
	}

	/** The home screen's page of that class. */
	static Fragment fragment(HomeActivity home, Class<? extends Fragment> page) {
		for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
			if (page.isInstance(fragment)) {
				return fragment;
			}
		}
		// A null here makes page() and list() fail with NullPointerException.
		return null;
	}

	static View page(HomeActivity home, Class<? extends Fragment> page) {
		return fragment(home, page).getView();
	}

	static ListView list(HomeActivity home, Class<? extends Fragment> page) {
		return (ListView) page(home, page).findViewById(R.id.topicList);
	}

	static ActivityController<? extends Activity> build(Intent intent) throws Exception {
		// The intent must be explicit; its component's class is loaded by name and built with the
		// intent attached.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** The screen that the activity started last, started. */
	static Activity next(Activity activity) throws Exception {
		// getNextStartedActivity takes the intent off Robolectric's record, so each call moves on
		// to the next one.
		return build(shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	static void write(File folder, String name, String json) throws Exception {
		Files.write(new File(folder, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the UI thread's work until the condition holds; background work gets real time. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 8000;
		while (!condition.call()) {
			// Fails once 8000 ms pass. Each loop gives background threads 10 ms of real time, then
			// advances the main looper's clock 10 ms and runs what falls due, so a one-second
			// timer needs about 100 loops.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** The texts shown below a view; a list's rows come one line each. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		// Empty TextViews are skipped, and a TextView with text ends the descent there.
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Each row is built fresh by the adapter, so rows off screen count too. A row's
				// texts are joined with |, so title 三体 and subtitle 第一集 give 三体|第一集.
				texts.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
