// Stand-in for the maker's SDK request listener (com.tataera.*, not to be had).
package com.tataera.base.http;

public interface HttpModuleHandleListener {
	void onComplete(Object request, Object result);

	void onFail(Object request, String reason);
}
