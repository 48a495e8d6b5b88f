// Stand-in for the maker's wordbook screen (com.tataera.*, not to be had): it lists the stored
// words.
package com.tataera.rwordbook;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public class WordBookActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, WordBookSQLDataMan.getDbDataManager().listWords()));
	}
}
