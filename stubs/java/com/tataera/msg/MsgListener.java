// Stand-in for the maker's message SDK (com.tataera.*, not to be had).
package com.tataera.msg;

public interface MsgListener {
	void onSuccess(Object result);

	void onFailure(int reason);
}
