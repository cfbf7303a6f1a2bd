// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served by the registry).
// A banner slot the layouts can hold. There is no ad service, so no ad ever loads and the view
// stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Both attributes are read by name, whatever namespace the layout gives them.
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			String name = attrs.getAttributeName(i);
			if ("adSize".equals(name)) {
				adSize = AdSize.fromXml(attrs.getAttributeValue(i));
			} else if ("adUnitId".equals(name)) {
				adUnitId = attrs.getAttributeValue(i);
			}
		}
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		if (adSize == null || adUnitId == null) {
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		}
	}
}
