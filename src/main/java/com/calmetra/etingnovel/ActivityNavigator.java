/*
 * Each helper builds an explicit intent for one screen and starts it from the given activity. The
 * activity is not finished, so back returns to it.
 */
package com.calmetra.etingnovel;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's screens.
 */
public class ActivityNavigator {

	public static void openMain(Activity activity) {
		activity.startActivity(new Intent(activity, HomeActivity.class));
	}

	public static void openSetting(Activity activity) {
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}
}
