/*
 * Wraps one interstitial ad, built for the given activity with the ad unit id from string
 * resources. Callers load it, check isAdLoaded, and only then show it.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Activity;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * An interstitial ad on the app's ad unit, for the screens that show one.
 */
public class AdManager {

	private final InterstitialAd interstitialAd;

	public AdManager(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
		// The ad unit id has to be set before loadAd runs, so it is set once here.
		interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_add_id));
	}

	public void loadAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public boolean isAdLoaded() {
		return interstitialAd.isLoaded();
	}

	public void showAd() {
		interstitialAd.show();
	}
}
