// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served by
// the registry). There is no ad service, so no native ad is ever delivered.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

	public abstract String getHeadline();

	public abstract String getBody();

	public abstract Image getIcon();

	public abstract String getAdvertiser();

	public abstract static class Image {

		public abstract Drawable getDrawable();
	}

	public interface OnNativeAdLoadedListener {

		void onNativeAdLoaded(NativeAd nativeAd);
	}
}
