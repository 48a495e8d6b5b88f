// Stand-in for the maker's message SDK (com.tataera.*, not to be had): the stored unread counts.
package com.tataera.msg;

import com.tataera.base.ETApplication;

public class MsgDataMan {
	private static final MsgDataMan instance = new MsgDataMan();

	public static MsgDataMan getInstance() {
		return instance;
	}

	public int getUnreadCount(String userCode) {
		return ETApplication.prefs("msg").getInt(userCode, 0);
	}
}
