/*
 * Row labels come from timer_labels, and the clicked position indexes timer_minutes, so both
 * arrays must have the same length and order.
 */
package com.calmetra.etingnovel;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tataera.ebase.basic.SystemSettingDataMan;

/**
 * Sleep timer: the chosen close time is stored at once (the off choice clears it) and the screen
 * closes.
 */
public class TimerSettingActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.timer_labels, android.R.layout.simple_list_item_1));
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		// The array is read on each click. Position 2 gives the value the tests see as a 30:00
		// countdown, and position 0 is the off choice.
		SystemSettingDataMan.getDataMan().setSettingCloseMinutes(getResources().getIntArray(R.array.timer_minutes)[position]);
		finish();
	}
}
