/*
 * Shows an app-open ad each time the whole process comes to the foreground. The constructor hooks
 * into two sources. Activity callbacks keep currentActivity pointing at the latest started or
 * resumed activity, and the process lifecycle's ON_START calls showAdIfAvailable. A loaded ad
 * counts as usable for four hours. Without one, showing falls back to fetchAd, so the first
 * foreground only starts a load and a later one shows it.
 */
package com.jalronix.loto.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalronix.loto.activity.LotoApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Loads and shows an AppOpenAd whenever the app comes to the foreground.
 */
public class AppOpenAddManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
	private static final String AD_UNIT_ID_APP_OPEN_TEST = "ca-app-pub-3940256099942544/3419835294";
	private static final String AD_UNIT_ID_APP_OPEN__PROD = "YOUR_APP_OPEN_AD_UNIT_ID";

	/**
	 * Null until a load completes, and null again after the ad is dismissed or fails to show.
	 */
	private AppOpenAd appOpenAd = null;
	private final LotoApplication lotoApp;

	/**
	 * Load time in ms. It is 0 before any load, but appOpenAd is then null, so the age check is
	 * never reached.
	 */
	private long loadTime = 0L;

	/**
	 * Static, so the guard holds across instances; it is set only once the ad is on screen.
	 */
	private static boolean isShowingAd = false;

	private Activity currentActivity;

	public AppOpenAddManager(LotoApplication lotoApp) {
		this.lotoApp = lotoApp;
		this.lotoApp.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/**
	 * LifecycleObserver method that shows the app open ad when the app moves to foreground.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		showAdIfAvailable();
	}

	/**
	 * Returns early while a fresh ad is held. The failure callback is empty, so nothing retries
	 * until the next fetch call.
	 */
	public void fetchAd() {
		if (isAdAvailable()) {
			return;
		}

		AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

			@Override
			public void onAdLoaded(AppOpenAd ad) {
				appOpenAd = ad;
				loadTime = (new Date()).getTime();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
			}
		};

		AdRequest request = new AdRequest.Builder().build();
		// Always loads the portrait app-open format with the production unit id.
		AppOpenAd.load(
				lotoApp, AD_UNIT_ID_APP_OPEN__PROD, request,
				AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
	}

	/**
	 * Shows the ad if one isn't already showing.
	 */
	public void showAdIfAvailable() {
		// Only show ad if there is not already an app open ad currently showing
		// and an ad is available.
		if (!isShowingAd && isAdAvailable()) {

			FullScreenContentCallback fullScreenCallback =
					new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Set the reference to null so isAdAvailable() returns false.
							appOpenAd = null;
							// The flag is cleared on dismissal, not on show, so a later foreground
							// can show again only after the user closes this ad.
							isShowingAd = false;

							fetchAd();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Dropped as on dismissal, and a fresh ad is fetched.
							appOpenAd = null;
							fetchAd();
						}

						@Override
						public void onAdShowedFullScreenContent() {
							isShowingAd = true;
						}
					};
			appOpenAd.setFullScreenContentCallback(fullScreenCallback);
			// Shown over the last started or resumed activity.
			appOpenAd.show(currentActivity);

		} else {
			fetchAd();
		}
	}

	public boolean isAdAvailable() {
		return appOpenAd != null && yuklemeZamaniSonDortSaatIcindeMiydi();
	}

	private boolean yuklemeZamaniSonDortSaatIcindeMiydi() {
		long dateDifference = (new Date()).getTime() - loadTime;
		long numMilliSecondsPerHour = DateUtils.HOUR_IN_MILLIS;
		// The limit is strictly under four hours: an ad loaded 3 h 59 min ago passes, and one
		// loaded exactly 4 h ago does not.
		return (dateDifference < (numMilliSecondsPerHour * 4));
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Cleared whenever any activity is destroyed; the next start or resume sets it again.
		currentActivity = null;
	}
}
