// Stand-in for the maker's ad service (com.tataera.*, not to be had), plain: no ads are served, so
// it passes the content adapter's rows, views and positions through.
package com.tataera.sdk.nativeads;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

public class TataAdAdapter extends BaseAdapter {
	private final Adapter adapter;

	public TataAdAdapter(Context context, Adapter adapter, TataNativeAdPositioning.TataClientPositioning positioning) {
		this.adapter = adapter;
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}
		});
	}

	public void registerAdRenderer(TataNativeAdRenderer renderer) {
	}

	public void setNativeEventListener(TataNative.TataNativeEventListener listener) {
	}

	public void loadAds(String adUnitId) {
	}

	public int getOriginalPosition(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return adapter.getView(position, convertView, parent);
	}
}
