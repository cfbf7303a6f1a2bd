// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served by the registry).
// Sizes are in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * An anchored banner as wide as asked, with the standard banner height.
	 */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, 50);
	}

	/**
	 * Reads the adSize attribute of an AdView in XML: a standard size name or "WIDTHxHEIGHT".
	 */
	static AdSize fromXml(String value) {
		switch (value) {
			case "BANNER":
				return new AdSize(320, 50);
			case "LARGE_BANNER":
				return new AdSize(320, 100);
			case "MEDIUM_RECTANGLE":
				return new AdSize(300, 250);
			case "FULL_BANNER":
				return new AdSize(468, 60);
			case "LEADERBOARD":
				return new AdSize(728, 90);
			default:
				String[] parts = value.split("x");
				if (parts.length != 2) {
					throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + value);
				}
				try {
					return new AdSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + value, e);
				}
		}
	}
}
