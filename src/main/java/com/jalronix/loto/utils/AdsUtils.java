/*
 * Wraps Google Mobile Ads calls behind one lazily created instance. Callers pass integer keys,
 * which AD_UNIT_IDS maps to ad unit strings for interstitial, banner and native ads. A single
 * interstitial slot is filled by loadInterstitialAd and emptied once that ad shows or fails to
 * show, so loads and shows alternate. showInterstitialAd reports back through the listener's
 * adClosed on every path: skipped, dismissed or failed to show.
 */
package com.jalronix.loto.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jalronix.loto.activity.LotoApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdsUtils {

	private static final String AD_UNIT_ID_TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * Denominator of the show chance: nextInt(2) returns 0 half the time, so a loaded interstitial
	 * is shown on about one call in two.
	 */
	private static final int REKLAM_IHTIMALI_BIR_BOLU = 2;

	private static AdsUtils instance;

	/**
	 * One slot serves all ad units, so while it holds an ad, loading for another unit does
	 * nothing.
	 */
	private InterstitialAd interstitialAdLoaded = null;

	public static final Integer AD_UNIT_ID_MAIN_FRAGMENT_TO_CEKILIS_SONUCU = 1;
	public static final Integer AD_UNIT_ID_SONUC_FRAGMENT_TO_CEKILIS_SONUCU = 2;
	public static final Integer AD_UNIT_ID_KUPONLAR_FRAGMENT_TO_KUPON_DETAY = 3;
	public static final Integer AD_UNIT_ID_X_TO_KUPON_TARA_SONUC = 4;
	public static final Integer AD_UNIT_ID_NATIVE_KUPONLAR = 5;
	public static final Integer AD_UNIT_ID_NATIVE_SONUCLAR = 7;
	public static final Integer AD_UNIT_ID_CEKILIS_SONUCU_TO_VIDEO = 8;
	public static final Integer AD_UNIT_ID_BANNER_ADAPTIVE_CEKILIS_SONUC = 9;
	public static final Integer AD_UNIT_ID_KUPON_SONUC_TO_CEKILIS_SONUC = 10;

	/**
	 * Keys missing from this map give null ad unit ids.
	 */
	private static final Map<Integer, String> AD_UNIT_IDS = new HashMap<>();
	static {
		AD_UNIT_IDS.put(AD_UNIT_ID_MAIN_FRAGMENT_TO_CEKILIS_SONUCU, "YOUR_MAIN_FRAGMENT_TO_CEKILIS_SONUCU_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_SONUC_FRAGMENT_TO_CEKILIS_SONUCU, "YOUR_SONUC_FRAGMENT_TO_CEKILIS_SONUCU_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_KUPONLAR_FRAGMENT_TO_KUPON_DETAY, "YOUR_KUPONLAR_FRAGMENT_TO_KUPON_DETAY_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_CEKILIS_SONUCU_TO_VIDEO, "YOUR_CEKILIS_SONUCU_TO_VIDEO_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_X_TO_KUPON_TARA_SONUC, "YOUR_X_TO_KUPON_TARA_SONUC_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_KUPON_SONUC_TO_CEKILIS_SONUC, "YOUR_KUPON_SONUC_TO_CEKILIS_SONUC_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_BANNER_ADAPTIVE_CEKILIS_SONUC, "YOUR_BANNER_ADAPTIVE_CEKILIS_SONUC_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_NATIVE_KUPONLAR, "YOUR_NATIVE_KUPONLAR_AD_UNIT_ID");
		AD_UNIT_IDS.put(AD_UNIT_ID_NATIVE_SONUCLAR, "YOUR_NATIVE_SONUCLAR_AD_UNIT_ID");
	}

	private AdsUtils() {
	}

	/**
	 * The lock is taken only while instance is still null, so later calls skip it.
	 */
	public static AdsUtils getInstance() {
		if (instance == null) {
			synchronized (AdsUtils.class) {
				if (instance == null) {
					instance = new AdsUtils();
				}
			}
		}
		return instance;
	}

	public void initializeAds(Context context) {
		MobileAds.initialize(context);
	}

	/**
	 * Only onAdLoaded is handled, so a failed load leaves the slot null and a later call tries
	 * again.
	 */
	public void loadInterstitialAd(Context context, int adUnitID) {
		if (interstitialAdLoaded == null) {
			InterstitialAd.load(context, AD_UNIT_IDS.get(adUnitID), getAdRequest(), new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(InterstitialAd loadedAd) {
					interstitialAdLoaded = loadedAd;
				}
			});
		}
	}

	public void showInterstitialAd(Activity activity, LotoAdsListener listener) {
		final Random random = new Random();
		// Skipped when nothing is loaded or on the random miss; in the second case the ad stays
		// loaded for a later call.
		if (interstitialAdLoaded == null || random.nextInt(REKLAM_IHTIMALI_BIR_BOLU) != 0) {
			listener.adClosed();
			return;
		}

		// The callback is set before show so that dismissal or a show failure can reach the
		// listener.
		interstitialAdLoaded.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				listener.adClosed();
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Dropped like a shown one, so loadInterstitialAd fetches a fresh ad.
				interstitialAdLoaded = null;
				listener.adClosed();
			}

			@Override
			public void onAdShowedFullScreenContent() {
				// Cleared as soon as the ad is on screen, while the listener still waits for
				// dismissal.
				interstitialAdLoaded = null;
			}
		});
		if (interstitialAdLoaded != null) {
			interstitialAdLoaded.show(activity);
		} else {
			listener.adClosed();
		}
	}

	public void showBannerAd(AdView adView) {
		if (adView != null) {
			adView.loadAd(getAdRequest());
		}
	}

	/**
	 * The unit id and the size are both set on the AdView before showBannerAd sends the request,
	 * since the view needs both in order to load.
	 */
	public void showAdaptiveSizedBannerAd(AppCompatActivity context, ViewGroup addToView, int adUnitId) {
		AdView adView = new AdView(context);
		adView.setAdUnitId(AD_UNIT_IDS.get(adUnitId));
		addToView.addView(adView);
		AdSize adSize = getAdaptiveAdSize(context);
		adView.setAdSize(adSize);
		getInstance().showBannerAd(adView);
	}

	/**
	 * Native ads load with the application context rather than an activity, and place the
	 * AdChoices icon at the top right.
	 */
	public void initializeNativeAd(int adUnitId, NativeAd.OnNativeAdLoadedListener loadedListener, AdListener adListener) {
		new AdLoader.Builder(LotoApplication.getContext(), AD_UNIT_IDS.get(adUnitId))
				.forNativeAd(loadedListener)
				.withAdListener(adListener)
				.withNativeAdOptions(new NativeAdOptions.Builder()
						// Methods in the NativeAdOptions.Builder class can be
						// used here to specify individual options settings.
						.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
						.build())
				.build()
				.loadAd(getAdRequest());
	}

	/**
	 * Width in dp is pixels divided by density: 1080 px at density 2.625 gives 411, since 411.43
	 * is truncated.
	 */
	private AdSize getAdaptiveAdSize(AppCompatActivity context) {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = context.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
	}

	private AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	/**
	 * Called once the interstitial flow ends, whether or not an ad was shown, so the caller can go
	 * on.
	 */
	public interface LotoAdsListener {
		void adClosed();
	}
}
