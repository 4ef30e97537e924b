package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for the Heyzap interstitial, which is not rebuilt here: it fetches and shows no ad.
 */
public class InterstitialAd {

	public static void fetch() {
	}

	public static void display(Activity activity) {
	}
}
