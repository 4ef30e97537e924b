/*
 * Holds ad-network identifiers as public static strings for other code to read.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain.util;

public class UtilAds {
	public static String APPNEXTID = "YOUR_APPNEXT_PLACEMENT_ID";
	public static String ADMOBINID = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static String HEYZAPID = "YOUR_HEYZAP_PUBLISHER_ID";
}
