package com.jalronix.loto.activity;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric uses this in place of LotoApplication. It does what a phone does before
 * Application.onCreate and Robolectric does not: it starts the manifest's content provider, which
 * initialises WorkManager.
 */
public class TestLotoApplication extends LotoApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.jalronix.loto.androidx-startup");
        super.onCreate();
    }
}
