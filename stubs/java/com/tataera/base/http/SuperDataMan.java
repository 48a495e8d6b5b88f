// Stand-in for the maker's SDK settings store (com.tataera.*, not to be had).
package com.tataera.base.http;

import com.tataera.base.ETApplication;

public class SuperDataMan {
	public static final String SETTING_2G = "setting_2g";
	public static final String SETTING_PLAY_CLOSE = "setting_play_close";
	public static final String SETTING_PLAY_BACKGROUND = "setting_play_background";

	public static boolean getPref(String key, boolean defaultValue) {
		return ETApplication.prefs("settings").getBoolean(key, defaultValue);
	}

	public static void setPref(String key, boolean value) {
		ETApplication.prefs("settings").edit().putBoolean(key, value).apply();
	}
}
