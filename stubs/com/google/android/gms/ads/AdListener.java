// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served by the registry).
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(LoadAdError adError) {
	}
}
