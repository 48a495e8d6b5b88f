/*
 * Keeps the caller's list object itself, so addActicles clears and refills that shared list before
 * telling the view. Each item's id picks its view type: -1 gives the header layout, any other id
 * the three-slot row. The two types let the ListView hand each recycled layout back only to its
 * own kind of row.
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
 * Rows of the category list: a header row (id -1) shows the menu's label, another row the titles
 * of its three articles. It shows the list it was given, and addActicles replaces its contents.
 */
public class BookListenCategoryAdapter<T extends TataActicle> extends BaseAdapter {

	/**
	 * Slot ids in row order; the row fills slot i from the item's i-th article.
	 */
	private static final int[] ACTICLE_IDS = {R.id.acticle1, R.id.acticle2, R.id.acticle3};
	private final Context context;
	private final List<T> items;

	public BookListenCategoryAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Replaces the contents rather than appending to them.
	 */
	public void addActicles(List<T> acticles) {
		items.clear();
		items.addAll(acticles);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, 0 and 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemId(position) == -1 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		if (getItemViewType(position) == 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.tingshu_book_category_header, parent, false);
			}
			((TextView) convertView).setText(item.getTitle());
			return convertView;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tingshu_book_category_row, parent, false);
		}
		for (int i = 0; i < ACTICLE_IDS.length; i++) {
			((TextView) convertView.findViewById(ACTICLE_IDS[i])).setText(item.acticles.get(i).getTitle());
		}
		return convertView;
	}
}
