// Stand-in for the maker's push service (com.tataera.*, not to be had), plain: it cannot
// subscribe, so it answers failure.
package com.tataera.msg;

public class Requester {
	private static final Requester instance = new Requester();

	public static Requester getInstance() {
		return instance;
	}

	public void subscribeMessages(String topics, MsgListener listener) {
		listener.onFailure(0);
	}
}
