// Stand-in for the maker's SDK system settings (com.tataera.*, not to be had): the sleep timer's
// close time.
package com.tataera.ebase.basic;

import com.tataera.base.ETApplication;

import java.util.Locale;

public class SystemSettingDataMan {
	private static final SystemSettingDataMan dataMan = new SystemSettingDataMan();

	public static SystemSettingDataMan getDataMan() {
		return dataMan;
	}

	/** Sets the close time that many minutes from now; 0 clears it. */
	public void setSettingCloseMinutes(int minutes) {
		long closeTime = minutes == 0 ? 0 : System.currentTimeMillis() + minutes * 60000L;
		ETApplication.prefs("system").edit().putLong("closeTime", closeTime).apply();
	}

	/** The time left as mm:ss, or null when no close time is set or it has passed. */
	public String getSettingCloseTime() {
		long left = ETApplication.prefs("system").getLong("closeTime", 0) - System.currentTimeMillis();
		if (left <= 0) {
			return null;
		}
		long seconds = (left + 999) / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
