package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for the Heyzap ad SDK's start call, which is not rebuilt here: it does nothing.
 */
public class HeyzapAds {

	public static void start(String publisherId, Activity activity) {
	}
}
