/*
 * Daily and category lists against a temp content folder. The tests check how rows render, what a
 * row click starts, and how pull-to-refresh behaves when the source file or the network is gone.
 */
package com.calmetra.etingnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.calmetra.etingnovel.tools.BookListenTopByCategoryFragment;
import com.calmetra.etingnovel.tools.BookListenTopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Test
	public void dailyListShowsAOneArticleIndexAndOpensIt() throws Exception {
		File content = Fixtures.content();
		Fixtures.write(content, "daily_index.json", "[{\"title\":\"三体\",\"subtitle\":\"第一集\",\"url\":\"https://example.com/1\"}]");
		HomeActivity home = Fixtures.home();
		ListView dailyList = Fixtures.list(home, BookListenTopFragment.class);
		assertEquals(Arrays.asList("三体|第一集"), Fixtures.texts(dailyList));
		// Clicks row 0 with no row view.
		dailyList.performItemClick(null, 0, 0);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The row's url becomes the data of a view intent.
		assertEquals("https://example.com/1", opened.getDataString());
	}

	@Test
	public void withTheSourceOrTheNetworkGoneTheCachedListStaysAndRefreshingStops() throws Exception {
		File content = Fixtures.content();
		Fixtures.write(content, "daily_index.json", "[{\"title\":\"三体\"},{\"title\":\"活着\"}]");
		// This first home screen loads and caches the two-title list. The second one, started
		// after the file is deleted, gets past Fixtures.home only through that cache.
		Fixtures.home();
		new File(content, "daily_index.json").delete();
		HomeActivity home = Fixtures.home();
		ListView dailyList = Fixtures.list(home, BookListenTopFragment.class);
		pullToRefresh(home, BookListenTopFragment.class);
		assertEquals(Arrays.asList("三体", "活着"), Fixtures.texts(dailyList));
		// A null active network makes the device look offline.
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		pullToRefresh(home, BookListenTopFragment.class);
		assertEquals(Arrays.asList("三体", "活着"), Fixtures.texts(dailyList));
	}

	@Test
	public void categoryListShowsMenusInRowsOfThreeOnce() throws Exception {
		File content = Fixtures.content();
		Fixtures.write(content, "daily_index.json", "[{\"title\":\"三体\"}]");
		Fixtures.write(content, "tingshu_nansheng.json", "[{\"label\":\"玄幻\",\"acticles\":[{\"title\":\"a\"},{\"title\":\"b\"},"
				+ "{\"title\":\"c\"},{\"title\":\"d\"},{\"title\":\"e\"},{\"title\":\"f\"},{\"title\":\"g\"}]}]");
		HomeActivity home = Fixtures.home();
		ListView categoryList = Fixtures.list(home, BookListenTopByCategoryFragment.class);
		Fixtures.waitFor(() -> categoryList.getCount() > 0);
		// Seven titles a to g under one label give a header row, two full rows of three, and a
		// last row holding g alone.
		assertEquals(Arrays.asList("玄幻", "a|b|c", "d|e|f", "g"), Fixtures.texts(categoryList));
		pullToRefresh(home, BookListenTopByCategoryFragment.class);
		// The rows are the same after a refresh, so reloading replaces them instead of adding a
		// second copy.
		assertEquals(Arrays.asList("玄幻", "a|b|c", "d|e|f", "g"), Fixtures.texts(categoryList));
	}

	/** Pulls the page's list down and waits until the refresh indicator stops. */
	private static void pullToRefresh(HomeActivity home, Class<? extends Fragment> page) throws Exception {
		// The list's parent must be a SwipeRefreshLayout and the fragment must implement its
		// listener; otherwise the two casts fail.
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) Fixtures.list(home, page).getParent();
		// Sets the indicator as a pull gesture would, then calls onRefresh directly. The wait ends
		// only once the fragment turns the indicator off.
		swipe.setRefreshing(true);
		((SwipeRefreshLayout.OnRefreshListener) Fixtures.fragment(home, page)).onRefresh();
		Fixtures.waitFor(() -> !swipe.isRefreshing());
	}
}
