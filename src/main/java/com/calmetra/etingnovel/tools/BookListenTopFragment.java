/*
 * Shows a daily index list of TataActicle items with native ads inserted at fixed positions taken
 * from AdMgr. The ListView uses a TataAdAdapter that wraps the QueryTataMenuAdapter holding the
 * items, so click positions must be mapped back through the ad adapter. On the first resume it
 * shows the list cached under "etingnovel_daily_index", then fetches from the network, writes the
 * result back to that cache on a background thread, and requests ads. Pull-to-refresh repeats both
 * the fetch and the ad request. Each non-empty result replaces the whole list.
 */
package com.calmetra.etingnovel.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmetra.etingnovel.R;
import com.tataera.base.AdMgr;
import com.tataera.base.UserConfig;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.MonitorDataMan;
import com.tataera.base.http.ThreadHelper;
import com.tataera.base.util.AndroidUtils;
import com.tataera.ebase.basic.TataDataMan;
import com.tataera.ebase.data.TataActicle;
import com.tataera.sdk.nativeads.NativeResponse;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNative;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.sdk.nativeads.TataNativeAdRenderer;
import com.tataera.sdk.nativeads.ViewBinder;
import com.tataera.stat.a.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookListenTopFragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {

	private ListView listView;
	private ArrayList<TataActicle> items = new ArrayList<TataActicle>();
	QueryTataMenuAdapter mAdapter;
	TataAdAdapter mAdAdapter;
	SwipeRefreshLayout mSwipeLayout;
	private boolean isLoad = false;
	private boolean isFirst = true;
	/**
	 * Ad slots, built once in onCreateView from AdMgr's index positions.
	 */
	private TataNativeAdPositioning.TataClientPositioning ttNativeAdPositioning;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tingshu_book_top, container,
				false);

		listView = (ListView) view.findViewById(R.id.topicList);
		setOverScrollMode();
		mAdapter = new QueryTataMenuAdapter(getActivity(), items);

		// 设置广告信息
		ttNativeAdPositioning = getClientPosition();
		// The ad adapter wraps mAdapter, so the list shows content rows and ad rows merged; ad
		// rows use the layout bound by the renderer below.
		mAdAdapter = new TataAdAdapter(getActivity(), mAdapter,
				ttNativeAdPositioning);
		TataNativeAdRenderer listRender = new TataNativeAdRenderer(
				new ViewBinder.Builder(R.layout.tingshu_tata_menu_query_row_ad)
						.mainImageId(R.id.mainimage)
						.titleId(R.id.title).textId(R.id.subtitle)
						.build());
		mAdAdapter.registerAdRenderer(listRender);
		mAdAdapter
				.setNativeEventListener(new TataNative.TataNativeEventListener() {
					@Override
					public void onNativeImpression(View view,
							NativeResponse nativeResponse) {
						// The creative id is turned into a string and reported together with the
						// product name plus "-index-impress"; onNativeClick does the same with
						// "-index-click".
						String id = "" + nativeResponse.getCreativeId();
						MonitorDataMan.getDataMan().transfer(
								id,
								UserConfig.product
										+ "-index-impress");
						d.a(getActivity(),
								UserConfig.product
								+ "-index-impress", id,
								new HashMap<String, String>());
					}

					@Override
					public void onNativeClick(View view,
							NativeResponse nativeResponse) {
						String id = "" + nativeResponse.getCreativeId();
						MonitorDataMan.getDataMan().transfer(
								id,
								UserConfig.product
										+ "-index-click");
						d.a(getActivity(),
								UserConfig.product
								+ "-index-click", id,
								new HashMap<String, String>());
					}
				});
		listView.setAdapter(mAdAdapter);

		mSwipeLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_container);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.main_color,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_dark);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position counts ad rows too, so it is converted to the index within mAdapter
				// before the item is fetched; a null item is not opened.
				TataActicle item = mAdapter.getItem(mAdAdapter
						.getOriginalPosition(position));
				if (item != null) {
					TingShuForwardHelper.openTarget(item, getActivity());
				}
			}
		});

		return view;

	}

	private TataNativeAdPositioning.TataClientPositioning getClientPosition() {
		// Each index becomes a fixed ad position; an empty list builds a positioning with no
		// slots.
		List<Integer> indexList = AdMgr.getAdMgr().getDuotingIndexPos();

		TataNativeAdPositioning.Builder builder = TataNativeAdPositioning.newBuilder();
		if (indexList.size() > 0) {
			for (Integer pos : indexList) {
				builder.addFixedPosition(pos);
			}
		}
		return builder.build();
	}

	@SuppressLint("NewApi")
	public void setOverScrollMode() {
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cache is shown first so the list fills before the network reply arrives; isFirst
		// keeps this to the first resume of the instance.
		if (isFirst) {
			isFirst = false;
			loadOld();
			onLoad();
			getAds();
		}
	}

	private void loadOld() {
		List<TataActicle> list = TataDataMan.getDataMan()
				.loadDailyCacheByCategory("etingnovel_daily_index");
		if (list != null) {
			refreshPullMenuData(list);
			mSwipeLayout.setRefreshing(false);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Unlike the category tab, becoming visible while empty reloads only the cache, not the
		// network.
		if (isVisibleToUser && listView != null && items.size() < 1) {
			loadOld();
		}
	}

	/**
	 * 获取广告信息
	 */
	private void getAds() {
		// Ads are requested only when at least one ad position is configured, which matches the
		// slots built in getClientPosition.
		if (AdMgr.getAdMgr().getDuotingIndexPos().size() > 0) {
			mAdAdapter.loadAds("YOUR_AD_UNIT_ID");
		}
	}

	@Override
	public void onRefresh() {
		onLoad();
		getAds();
	}

	/**
	 * Scrolls to the first row and refetches the list; unlike onRefresh it does not request ads
	 * again.
	 */
	public void toTop() {
		if (listView != null) {
			listView.setSelection(0);
			onLoad();
		}
	}

	private void onLoad() {
		isLoad = true;
		if (AndroidUtils.isNetworkConnected(getActivity())) {
			TataDataMan.getDataMan().listETingNovelDailyIndex(new HttpModuleHandleListener() {
				@Override
				public void onFail(Object request, String reason) {
					mSwipeLayout.setRefreshing(false);
				}

				@Override
				public void onComplete(Object request, Object result) {
					final List<TataActicle> list = (List<TataActicle>) result;
					refreshPullMenuData(list);
					mSwipeLayout.setRefreshing(false);
					// The list is shown first and saved afterwards off the main thread, under the
					// same key loadOld reads, so the next first resume starts from this result.
					ThreadHelper.run(new ThreadHelper.BackThreadListener() {
						@Override
						public void background() {
							TataDataMan.getDataMan()
									.saveDailyCacheByCategory("etingnovel_daily_index", list);
						}
					});
				}
			});
		} else {
			// Without a network only the spinner stops, and the rows already shown stay.
			mSwipeLayout.setRefreshing(false);
		}
	}

	final void refreshPullMenuData(List<TataActicle> list) {
		// Any non-empty list is shown, a one-item list too.
		if (list != null && list.size() >= 1) {
			refreshData(list);
		}
	}

	public void refreshData(List<TataActicle> items) {
		// A null or empty result leaves the current rows in place; otherwise the held list is
		// replaced in full, so repeated refreshes never append duplicates.
		if (items != null && items.size() > 0) {
			mSwipeLayout.setRefreshing(false);
			this.items.clear();
			this.items.addAll(items);
			mAdapter.notifyDataSetChanged();
		}
	}

}
