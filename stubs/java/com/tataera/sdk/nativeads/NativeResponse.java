// Stand-in for the maker's ad service (com.tataera.*, not to be had), plain: an ad as answered.
package com.tataera.sdk.nativeads;

import android.view.View;

public interface NativeResponse {
	void onAdClick(View view);

	String getCreativeId();
}
