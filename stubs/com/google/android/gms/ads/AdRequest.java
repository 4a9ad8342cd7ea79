package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request: there is no ad network here, so it carries nothing.
 */
public class AdRequest {

	/** Builds an empty request. */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
