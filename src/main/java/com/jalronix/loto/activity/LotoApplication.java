/*
 * Application class that keeps a static reference to itself for app-wide context and the private
 * "LotoTurkiye" preferences. On start it creates Firebase Analytics, applies the saved night mode
 * and initializes ads.
 */
package com.jalronix.loto.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.FirebaseUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class LotoApplication extends Application
{
	private static LotoApplication instance;
	public FirebaseAnalytics mFirebaseAnalytics;

	public static LotoApplication getInstance()
	{
		return instance;
	}

	public static Context getContext()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		// The instance is assigned before anything else, so code reached from onCreate gets a
		// non-null getInstance or getContext.
		instance = this;
		super.onCreate();

		//Firebase Analytics create and initialize
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		setTheme();

		AdsUtils.getInstance().initializeAds(this);
	}

	public SharedPreferences getSharedPrefsLoto()
	{
		return this.getSharedPreferences("LotoTurkiye",MODE_PRIVATE);
	}

	//Kayıtlı temaya göre gece modunu ayarla
	private void setTheme()
	{
		final String REGISTER_KEY_SETTINGS_THEME = "SETTINGS_THEME";
		final String SETTINGS_THEME_LIGHT = "Açık Renk";

		// A missing setting or "Açık Renk" gives MODE_NIGHT_NO; any other stored value gives
		// MODE_NIGHT_YES.
		String theme = getSharedPrefsLoto().getString(REGISTER_KEY_SETTINGS_THEME, SETTINGS_THEME_LIGHT);
		AppCompatDelegate.setDefaultNightMode(theme.equals(SETTINGS_THEME_LIGHT) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
		FirebaseUtils.logAktifTema(theme);
	}
}
