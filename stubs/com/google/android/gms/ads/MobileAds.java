// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served by the registry).
// There is no ad service behind it: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	private MobileAds() {
	}

	public static void initialize(Context context) {
	}
}
