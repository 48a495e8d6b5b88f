// Stand-in for the maker's ad service (com.tataera.*, not to be had), plain: it answers no ad.
package com.tataera.sdk.nativeads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class TataNative {
	public interface ResponseHandler {
		void onNativeLoad(List<NativeResponse> responses);

		void onFailed();

		void onErr();
	}

	public interface TataNativeEventListener {
		void onNativeImpression(View view, NativeResponse response);

		void onNativeClick(View view, NativeResponse response);
	}

	private final ResponseHandler handler;

	public TataNative(Context context, String product, ResponseHandler handler) {
		this.handler = handler;
	}

	public void makeRequest() {
		handler.onFailed();
	}
}
