// Stand-in for the maker's SDK application (com.tataera.*, not to be had): it hands its context
// to the SDK's singletons.
package com.tataera.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tataera.rwordbook.WordBookSQLDataMan;

public class ETApplication extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		WordBookSQLDataMan.init(this);
	}

	public static Context getContext() {
		return context;
	}

	/** The SDK's locally stored values, one file per name. */
	public static SharedPreferences prefs(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
