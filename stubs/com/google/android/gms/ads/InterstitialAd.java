package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial: no ad network is reached, so an ad never loads and
 * show does nothing.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Always false, unlike the SDK once loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
