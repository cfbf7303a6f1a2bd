/*
 * Robolectric checks of the app start: a private launch helper follows the package's launcher
 * intent through LandingActivity into MainActivity and idles the main looper, so each test begins
 * on a settled main screen. The first test checks the fragment shown and the notification flag
 * saved for every game. The second test drives the navigation sheet through each screen, the Kupon
 * Tara notice and the toolbar home button. Each test gets a ResultsServer wired in through the
 * sunucu rule.
 */
package com.jalronix.loto.activity;

import static com.jalronix.loto.TestSonuclar.navigasyondanSec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.jalronix.loto.R;
import com.jalronix.loto.fragment.IstatistiklerFragment;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.fragment.MainFragment;
import com.jalronix.loto.fragment.SayiUretFragment;
import com.jalronix.loto.fragment.SonuclarFragment;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own server and rule.
     */
    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    /** Starts the app from its launcher activity and follows it to MainActivity. */
    private MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalronix.loto");
        // Fails at once if the launcher entry no longer names LandingActivity, before any activity
        // is built.
        assertEquals(LandingActivity.class.getName(), launch.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        // Robolectric records started activities instead of running them, so the intent
        // LandingActivity fired during setup is read back and built by hand.
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // LandingActivity must finish itself, so it does not stay under MainActivity on the back
        // stack.
        assertTrue(landing.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work posted to the main looper, such as fragment transactions, before the activity
        // is handed to a test.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launcherRoutesToMainActivityShowingMainFragment() {
        MainActivity main = launch();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainFragment.CUSTOM_TAG) instanceof MainFragment);
        assertEquals(MainFragment.CUSTOM_TAG, main.activeFragment);

        SharedPreferences prefs = LotoApplication.getInstance().getSharedPrefsLoto();
        // Defaults to false, so a game whose notification key was never written fails, and the
        // game's id is the failure message.
        for (LotoYeni loto : LotoFactory.lotolar) {
            assertTrue(loto.getId(), prefs.getBoolean(loto.getPrefKeyNotificationActive(), false));
        }
    }

    @Test
    public void navigationSheetOpensEachScreenAndHomeReturns() {
        MainActivity main = launch();
        // Each pair is a navigation id and the fragment it should show; home comes last, so the
        // loop also checks the return to MainFragment.
        Object[][] items = {
                {R.id.navigation_sonuclar, SonuclarFragment.class},
                {R.id.navigation_kuponlar, KuponlarFragment.class},
                {R.id.navigation_istatistikler, IstatistiklerFragment.class},
                {R.id.navigation_sayi_uret, SayiUretFragment.class},
                {R.id.navigation_anasayfa, MainFragment.class},
        };
        for (Object[] item : items) {
            navigasyondanSec(main, (int) item[0]);
            // activeFragment is compared with the class's simple name, so these screens are
            // expected to be tagged by that name.
            assertEquals(((Class<?>) item[1]).getSimpleName(), main.activeFragment);
        }

        // Kupon Tara starts with the notice before the scanner.
        navigasyondanSec(main, R.id.navigation_kupon_tara);
        // The dialog is dismissed so it does not stay as the latest dialog when the next screen is
        // chosen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        navigasyondanSec(main, R.id.navigation_kuponlar);
        // clickMenuItem returns whether the activity handled the item, so a missing home button
        // fails here.
        assertTrue(shadowOf(main).clickMenuItem(R.id.navigation_anasayfa_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainFragment.CUSTOM_TAG, main.activeFragment);
    }
}
