// Stand-in for the maker's statistics service (com.tataera.*, not to be had), plain: it logs.
package com.tataera.stat.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class d {
	public static void a(Context context, String event, String id, Map<String, String> values) {
		Log.i("StatAgent", event + " " + id);
	}
}
