// Stand-in for the maker's sign-in service (com.tataera.*, not to be had), plain: it gives the
// user stored on this device; nothing here signs in.
package com.tataera.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tataera.base.ETApplication;

public class UserDataMan {
	private static final UserDataMan instance = new UserDataMan();

	public static UserDataMan getInstance() {
		return instance;
	}

	/** The stored user, or null when none is stored. */
	public User getCurrentUser() {
		SharedPreferences prefs = ETApplication.prefs("user");
		String account = prefs.getString("account", null);
		if (account == null) {
			return null;
		}
		return new User(account, prefs.getString("userCode", null), prefs.getString("nickname", null), prefs.getString("headImg", null));
	}

	public void login(Context context) {
		Toast.makeText(context, "登录服务不可用", Toast.LENGTH_SHORT).show();
	}
}
