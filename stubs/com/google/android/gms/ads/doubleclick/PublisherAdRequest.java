package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for the Google Mobile Ads publisher request, which is not rebuilt here: it carries
 * nothing.
 */
public class PublisherAdRequest {

	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
