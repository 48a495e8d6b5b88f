// Stand-in for the WeChat SDK (com.tencent.mm.sdk, not to be had), plain.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	/**
	 * Ignores all three arguments, unlike WeChat's factory, which binds the API to the given app
	 * id.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
		};
	}
}
