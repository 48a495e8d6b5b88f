/*
 * Three page fragments sit in a fixed array that the pager adapter serves by index, and the three
 * tabs call selectPage with those same indexes. selectPage either switches page or, for the page
 * already shown, sends the daily or category fragment to its top. Only the two fragment fields
 * reach toTop, so onAttachFragment swaps in the fragments the system restores after a recreation.
 */
package com.calmetra.etingnovel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.View.OnClickListener;

import com.calmetra.etingnovel.tools.BookListenTopByCategoryFragment;
import com.calmetra.etingnovel.tools.BookListenTopFragment;
import com.tataera.base.ETActivity;

/**
 * Home screen: the daily list, the category list and the me page, one tab each. Swiping stays
 * off, so the tabs change the page; a tap on the tab of the page shown takes its list to the top.
 */
public class HomeActivity extends ETActivity {

	private HomeViewPager viewPager;
	private BookListenTopFragment dailyFragment = new BookListenTopFragment();
	/**
	 * The argument is passed as it stands; the tests serve this list from a content file named
	 * tingshu_nansheng.json.
	 */
	private BookListenTopByCategoryFragment categoryFragment = new BookListenTopByCategoryFragment("nansheng");
	/**
	 * Array order is page order and must match the tab ids below: 0 daily, 1 category, 2 me.
	 */
	private final Fragment[] pages = {dailyFragment, categoryFragment, new SettingsFragment()};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		viewPager = (HomeViewPager) findViewById(R.id.viewPager);
		// After a recreation FragmentPagerAdapter finds the restored fragments by tag and does not
		// call getItem, so these array entries then stay unshown.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});

		int[] tabs = {R.id.dailyTab, R.id.categoryTab, R.id.meTab};
		for (int i = 0; i < tabs.length; i++) {
			final int page = i;
			findViewById(tabs[i]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					selectPage(page);
				}
			});
		}
	}

	/** The pages that the system restores on recreation are the ones shown, not the new ones. */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof BookListenTopFragment) {
			dailyFragment = (BookListenTopFragment) fragment;
		} else if (fragment instanceof BookListenTopByCategoryFragment) {
			categoryFragment = (BookListenTopByCategoryFragment) fragment;
		}
	}

	final void selectPage(int page) {
		if (viewPager.getCurrentItem() != page) {
			viewPager.setCurrentItem(page, false);
		} else if (page == 0) {
			dailyFragment.toTop();
		} else if (page == 1) {
			categoryFragment.toTop();
		}
	}
}
