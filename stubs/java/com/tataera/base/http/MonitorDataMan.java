// Stand-in for the maker's ad monitor service (com.tataera.*, not to be had), plain: it logs.
package com.tataera.base.http;

import android.util.Log;

public class MonitorDataMan {
	private static final MonitorDataMan dataMan = new MonitorDataMan();

	public static MonitorDataMan getDataMan() {
		return dataMan;
	}

	public void transfer(String id, String event) {
		Log.i("MonitorDataMan", event + " " + id);
	}
}
