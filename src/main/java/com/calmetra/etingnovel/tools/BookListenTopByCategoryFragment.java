/*
 * Shows one tab of a listening chart as a list of section headers, each followed by rows of up to
 * three items, selected by the type string. On the first resume it paints cached menus from
 * TataDataMan and then requests fresh menus over the network. A pull-to-refresh, toTop, or the tab
 * becoming visible while empty repeats the network request. Both sources go through
 * refreshPullMenuData, which flattens each menu into a header row plus three-item rows before
 * handing them to the adapter.
 */
package com.calmetra.etingnovel.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calmetra.etingnovel.R;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.util.AndroidUtils;
import com.tataera.ebase.basic.TataDataMan;
import com.tataera.ebase.data.TataActicle;
import com.tataera.ebase.data.TataActicleMenu;

import java.util.ArrayList;
import java.util.List;

public class BookListenTopByCategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	private ListView listView;
	private ViewPager mViewPager;
	private ArrayList<TataActicle> items = new ArrayList<TataActicle>();
	private BookListenCategoryAdapter<TataActicle> mAdapter;
	SwipeRefreshLayout mSwipeLayout;
	private boolean isLoad = false;
	private boolean isFirst = true;
	/**
	 * Key used both for the cached menus read in loadOld and for the network request in onLoad;
	 * the one-argument constructor replaces it.
	 */
	private String type = "nansheng";

	/** The system recreates the fragment through this constructor; it keeps the default type. */
	public BookListenTopByCategoryFragment() {
	}

	public BookListenTopByCategoryFragment(String type) {
		this.type = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tingshu_book_category_top,
				container, false);

		listView = (ListView) view.findViewById(R.id.topicList);
		setOverScrollMode();
		mAdapter = new BookListenCategoryAdapter<TataActicle>(getActivity(),
				items);
		listView.setAdapter(mAdapter);

		mSwipeLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_container);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.main_color,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_dark);

		return view;
	}

	@SuppressLint("NewApi")
	public void setOverScrollMode() {
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public void onResume() {
		super.onResume();
		// isFirst limits the cache-then-network load to the first resume of this instance, so
		// later resumes keep the rows already shown.
		if (isFirst) {
			isFirst = false;
			loadOld();
			onLoad();
		}
	}

	private void loadOld() {
		List<TataActicleMenu> list = TataDataMan.getDataMan().loadNewDailyCache(
				type);
		if (list != null) {
			refreshPullMenuData(list);
			mSwipeLayout.setRefreshing(false);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// listView is null until onCreateView has run, so a visibility change before that starts
		// no load; after that a load starts only while no rows are held.
		if (isVisibleToUser && listView != null && items.size() < 1) {
			onLoad();
		}
	}

	@Override
	public void onRefresh() {
		onLoad();
	}

	public void toTop() {
		if (listView != null) {
			listView.setSelection(0);
			onLoad();
		}
	}

	private void onLoad() {
		isLoad = true;
		if (AndroidUtils.isNetworkConnected(getActivity())) {
			TataDataMan.getDataMan().listTingshuIndexByTab(type,
					new HttpModuleHandleListener() {
						@Override
						public void onFail(Object request, String reason) {
							// On failure, as with no network, only the spinner is stopped and the
							// rows already shown stay.
							mSwipeLayout.setRefreshing(false);
						}

						@Override
						public void onComplete(Object request, Object result) {
							List<TataActicleMenu> list = (List<TataActicleMenu>) result;
							refreshPullMenuData(list);
							mSwipeLayout.setRefreshing(false);
						}
					});
		} else {
			mSwipeLayout.setRefreshing(false);
		}
	}

	final void refreshPullMenuData(List<TataActicleMenu> list) {
		if (list != null) {
			// Each menu adds one header row, even when it has no articles, followed by ceil(n/3)
			// grouped rows.
			List<TataActicle> rows = new ArrayList<TataActicle>();
			for (int i = 0; i < list.size(); i++) {
				TataActicleMenu menu = list.get(i);

				List<TataActicle> acticles = menu.getActicles();
				// Header row for the menu section
				TataActicle acticle = new TataActicle();
				acticle.setTitle(menu.getLabel());
				acticle.setType(menu.getCode());
				acticle.setId(-1L);
				rows.add(acticle);
				if (acticles != null) {
					// Group the section's items three per row
					for (int k = 0; k < acticles.size(); k = k + 3) {
						acticle = new TataActicle();
						acticle.acticles.add(acticles.get(k));
						if (k + 1 < acticles.size()) {
							acticle.acticles.add(acticles.get(k + 1));
						}
						if (k + 2 < acticles.size()) {
							acticle.acticles.add(acticles.get(k + 2));
						}
						rows.add(acticle);
					}
					// Pad the last row with empty items
					for (int j = 3 - acticle.acticles.size(); j > 0; j--) {
						acticle.acticles.add(new TataActicle());
					}
				}
			}

			refreshData(rows);
		}
	}

	public void refreshData(List<TataActicle> items) {
		if (items != null) {
			// The spinner is stopped only for a non-null list; each load path also stops it
			// itself.
			mSwipeLayout.setRefreshing(false);
			mAdapter.addActicles(items);
		}
	}


}
