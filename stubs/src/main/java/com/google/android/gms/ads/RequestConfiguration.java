// Stand-in for the ad SDK (not rebuilt here): the settings that every request goes out with.
package com.google.android.gms.ads;

public class RequestConfiguration {
	public static final int TAG_UNSPECIFIED = -1;

	public final int _childDirectedTag;
	public final String _maxAdContentRating;

	public RequestConfiguration(int childDirectedTag, String maxAdContentRating) {
		_childDirectedTag = childDirectedTag;
		_maxAdContentRating = maxAdContentRating;
	}

	/** A builder that starts from this configuration. */
	public Builder f() {
		return new Builder(_childDirectedTag, _maxAdContentRating);
	}

	public static class Builder {
		private int _childDirectedTag;
		private String _maxAdContentRating;

		Builder(int childDirectedTag, String maxAdContentRating) {
			_childDirectedTag = childDirectedTag;
			_maxAdContentRating = maxAdContentRating;
		}

		/**
		 * Kept as given; the SDK ignores tags other than -1, 0 and 1.
		 */
		public Builder c(int childDirectedTag) {
			_childDirectedTag = childDirectedTag;
			return this;
		}

		public Builder b(String maxAdContentRating) {
			_maxAdContentRating = maxAdContentRating;
			return this;
		}

		public RequestConfiguration a() {
			return new RequestConfiguration(_childDirectedTag, _maxAdContentRating);
		}
	}
}
