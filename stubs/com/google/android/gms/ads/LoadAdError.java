// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served by the registry).
// The stand-in loaders hand one of these to their failure callbacks: no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

	public LoadAdError(int code, String message, String domain) {
		super(code, message, domain);
	}
}
