// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK, not served
// by the registry). A layout root that keeps the views registered for a native ad's assets and the
// ad shown in them.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

	private View headlineView;
	private View bodyView;
	private View iconView;
	private View advertiserView;
	private NativeAd nativeAd;

	public NativeAdView(Context context) {
		super(context);
	}

	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public View getHeadlineView() {
		return headlineView;
	}

	public void setHeadlineView(View headlineView) {
		this.headlineView = headlineView;
	}

	public View getBodyView() {
		return bodyView;
	}

	public void setBodyView(View bodyView) {
		this.bodyView = bodyView;
	}

	public View getIconView() {
		return iconView;
	}

	public void setIconView(View iconView) {
		this.iconView = iconView;
	}

	public View getAdvertiserView() {
		return advertiserView;
	}

	public void setAdvertiserView(View advertiserView) {
		this.advertiserView = advertiserView;
	}

	public void setNativeAd(NativeAd nativeAd) {
		this.nativeAd = nativeAd;
	}
}
