// Stand-in for the maker's SDK Android helper (com.tataera.*, not to be had).
package com.tataera.base.util;

import android.content.Context;

public class AndroidUtils {
	public static boolean isNetworkConnected(Context context) {
		return DeviceUtils.isNetworkAvailable(context);
	}
}
