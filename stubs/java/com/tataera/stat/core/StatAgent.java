// Stand-in for the maker's statistics service (com.tataera.*, not to be had), plain: it logs.
package com.tataera.stat.core;

import android.util.Log;

public class StatAgent {
	public static void init() {
		Log.i("StatAgent", "init");
	}

	public static void bindUser(String userCode, String account, String nickname) {
		Log.i("StatAgent", "user " + userCode);
	}
}
