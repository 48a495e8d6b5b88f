/*
 * One view type: each row view is inflated once from tingshu_tata_menu_query_row_ad, then reused
 * with its title and subtitle rewritten from the article at that position. The list is the
 * caller's own object, and the adapter never changes it.
 */
package com.calmetra.etingnovel.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmetra.etingnovel.R;
import com.tataera.ebase.data.TataActicle;

import java.util.List;

/**
 * Rows of the daily list: each article's title and subtitle.
 */
public class QueryTataMenuAdapter extends BaseAdapter {

	private final Context context;
	private final List<TataActicle> items;

	public QueryTataMenuAdapter(Context context, List<TataActicle> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public TataActicle getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not article ids, so they do not follow an article when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tingshu_tata_menu_query_row_ad, parent, false);
		}
		TataActicle acticle = getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(acticle.getTitle());
		((TextView) convertView.findViewById(R.id.subtitle)).setText(acticle.getSubtitle());
		return convertView;
	}
}
