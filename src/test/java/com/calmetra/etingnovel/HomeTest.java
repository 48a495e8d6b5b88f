/*
 * Home screen tabs under Robolectric. Tabs move the pager, and a tap on the shown tab brings fresh
 * content. The pager ignores touches until swiping is enabled, and after a system recreation the
 * tabs still reach the fragments on screen.
 */
package com.calmetra.etingnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ListView;

import com.calmetra.etingnovel.tools.BookListenTopByCategoryFragment;
import com.calmetra.etingnovel.tools.BookListenTopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void tabsSwitchPagesAndTheShownTabReloadsItsList() throws Exception {
		File content = Fixtures.content();
		Fixtures.write(content, "daily_index.json", "[{\"title\":\"第一本\"}]");
		HomeActivity home = Fixtures.home();
		HomeViewPager pager = (HomeViewPager) home.findViewById(R.id.viewPager);
		// Me, category, daily: each tap goes to a page other than the shown one, so each changes
		// the page.
		home.findViewById(R.id.meTab).performClick();
		assertEquals(2, pager.getCurrentItem());
		home.findViewById(R.id.categoryTab).performClick();
		assertEquals(1, pager.getCurrentItem());
		home.findViewById(R.id.dailyTab).performClick();
		assertEquals(0, pager.getCurrentItem());

		Fixtures.write(content, "daily_index.json", "[{\"title\":\"第二本\"}]");
		// Daily is already shown, so selectPage takes its toTop branch; the wait ends only when
		// the rewritten title shows.
		home.findViewById(R.id.dailyTab).performClick();
		ListView dailyList = Fixtures.list(home, BookListenTopFragment.class);
		Fixtures.waitFor(() -> Fixtures.texts(dailyList).contains("第二本"));
	}

	@Test
	public void pagerSwipesOnlyOnceEnabled() throws Exception {
		Fixtures.sample();
		HomeViewPager pager = (HomeViewPager) Fixtures.home().findViewById(R.id.viewPager);
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		// With swiping off, both the intercept and the touch handler return false for a down
		// event.
		assertFalse(pager.onInterceptTouchEvent(down));
		assertFalse(pager.onTouchEvent(down));
		pager.setSwipeEnabled(true);
		assertTrue(pager.onTouchEvent(down));
	}

	@Test
	public void pagesComeBackWhenTheSystemRecreatesTheHomeScreen() throws Exception {
		File content = Fixtures.content();
		Fixtures.write(content, "daily_index.json", "[{\"title\":\"第一本\"}]");
		Fixtures.write(content, "tingshu_nansheng.json", "[{\"label\":\"玄幻\"}]");
		// recreate() rebuilds the activity from saved state, so the pages come back as restored
		// fragments, not the ones the new activity constructed.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
		Fixtures.waitFor(() -> Fixtures.list(home, BookListenTopByCategoryFragment.class).getCount() > 0);
		Fixtures.write(content, "daily_index.json", "[{\"title\":\"第二本\"}]");
		home.findViewById(R.id.dailyTab).performClick();
		// Passes only if onAttachFragment rebound the daily field to the restored fragment;
		// otherwise the tap reaches a fragment not on screen and waitFor times out.
		Fixtures.waitFor(() -> Fixtures.texts(Fixtures.list(home, BookListenTopFragment.class)).contains("第二本"));
	}
}
