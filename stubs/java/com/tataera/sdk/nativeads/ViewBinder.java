// Stand-in for the maker's ad service (com.tataera.*, not to be had), plain: an ad row's layout
// and view ids.
package com.tataera.sdk.nativeads;

public class ViewBinder {
	final int layoutId;
	final int mainImageId;
	final int titleId;
	final int textId;

	ViewBinder(Builder builder) {
		layoutId = builder.layoutId;
		mainImageId = builder.mainImageId;
		titleId = builder.titleId;
		textId = builder.textId;
	}

	public static class Builder {
		private final int layoutId;
		private int mainImageId;
		private int titleId;
		private int textId;

		public Builder(int layoutId) {
			this.layoutId = layoutId;
		}

		public Builder mainImageId(int id) {
			mainImageId = id;
			return this;
		}

		public Builder titleId(int id) {
			titleId = id;
			return this;
		}

		public Builder textId(int id) {
			textId = id;
			return this;
		}

		public ViewBinder build() {
			return new ViewBinder(this);
		}
	}
}
