// Stand-in for the maker's ad service (com.tataera.*, not to be had), plain: an ad row's views.
package com.tataera.sdk.nativeads;

public class TataNativeAdRenderer {
	final ViewBinder viewBinder;

	public TataNativeAdRenderer(ViewBinder viewBinder) {
		this.viewBinder = viewBinder;
	}
}
