package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener, which is not rebuilt here: the stand-ins never
 * call it back.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
