// Stand-in for the maker's wordbook SDK (com.tataera.*, not to be had).
package com.tataera.rwordbook;

import android.app.Activity;
import android.content.Intent;

public class WordBookForwardHelper {
	public static void toWordBookActivity(Activity activity) {
		activity.startActivity(new Intent(activity, WordBookActivity.class));
	}
}
