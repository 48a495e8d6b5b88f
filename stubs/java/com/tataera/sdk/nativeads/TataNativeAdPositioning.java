// Stand-in for the maker's ad service (com.tataera.*, not to be had), plain: the ad positions.
package com.tataera.sdk.nativeads;

import java.util.ArrayList;
import java.util.List;

public class TataNativeAdPositioning {
	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final List<Integer> fixedPositions = new ArrayList<Integer>();

		public Builder addFixedPosition(int position) {
			fixedPositions.add(position);
			return this;
		}

		public TataClientPositioning build() {
			return new TataClientPositioning(fixedPositions);
		}
	}

	public static class TataClientPositioning {
		final List<Integer> fixedPositions;

		TataClientPositioning(List<Integer> fixedPositions) {
			this.fixedPositions = fixedPositions;
		}
	}
}
