// Stand-in for the maker's ad service (com.tataera.*, not to be had), plain: it has no ad
// configuration, no ad positions and no family entries.
package com.tataera.base;

import java.util.Collections;
import java.util.List;

public class AdMgr {
	public interface MyCallback {
		void onResult(boolean success, String result);
	}

	private static final AdMgr adMgr = new AdMgr();

	public static AdMgr getAdMgr() {
		return adMgr;
	}

	public void loadAdConfigsFromServer(MyCallback callback) {
		callback.onResult(false, null);
	}

	public List<Integer> getDuotingIndexPos() {
		return Collections.emptyList();
	}

	public List<Object> getTataFamily() {
		return Collections.emptyList();
	}
}
