package com.jalronix.loto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.jalronix.loto.fragment.MainFragment;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherRoutesToMainActivityShowingMainFragment() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalronix.loto");
        assertEquals(LandingActivity.class.getName(), launch.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(landing.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainFragment.CUSTOM_TAG) instanceof MainFragment);
        assertEquals(MainFragment.CUSTOM_TAG, main.activeFragment);

        SharedPreferences prefs = LotoApplication.getInstance().getSharedPrefsLoto();
        for (LotoYeni loto : LotoFactory.lotolar) {
            assertTrue(loto.getId(), prefs.getBoolean(loto.getPrefKeyNotificationActive(), false));
        }
    }
}
