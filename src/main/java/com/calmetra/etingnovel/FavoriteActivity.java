/*
 * Same shape as the download list but fed by listFavors. ConFavorActivity extends it unchanged, so
 * both show this one list.
 */
package com.calmetra.etingnovel;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.tataera.listen.ListenDataMan;

/**
 * Lists the favorite titles.
 */
public class FavoriteActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ListenDataMan.getListenDataMan().listFavors()));
	}
}
