/*
 * Runs one launch end to end. Every game's latest draw and the latest Milli Piyango draw are
 * served before any activity is built, so the app's first requests find answers. The launcher
 * activity is found through the package manager, and the intent it starts is used to build
 * MainActivity. After that screen settles, the window and any open dialog are drawn into one
 * bitmap and written as PNG.
 */
package com.jalronix.loto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.fragment.MainFragmentTest;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app from its launcher activity under Robolectric,
 * with the results-server stand-in running and serving each game's latest draw and the latest Milli Piyango draw, and
 * saves the screen it reaches as target/start-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // try-with-resources closes the server even when a step throws.
        try (ResultsServer server = new ResultsServer()) {
            server.start();
            for (LotoYeni loto : LotoFactory.lotolar) {
                MainFragmentTest.sonCekilisiSun(server, loto);
            }
            MainFragmentTest.mpSonCekilisiniSun(server);

            // Finding the launcher through the package manager follows whatever the manifest
            // names, rather than a hard-coded class.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.jalronix.loto");
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity landing = Robolectric.buildActivity(launcher, launch).setup().get();
            // Takes the intent the landing activity started during setup, removing it from the
            // shadow's queue.
            Intent next = shadowOf(landing).getNextStartedActivity();
            // visible() attaches the window, so the decor view is laid out and has a size to draw.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            // idleUntil idles the main looper every 50 ms and gives up after 200 tries, about ten
            // seconds.
            TestSonuclar.idleUntil(() -> main.activeFragment != null);
            // Lets executor threads finish on real time; the idle after it then runs the callbacks
            // they posted to the main looper.
            Thread.sleep(2000);
            shadowOf(Looper.getMainLooper()).idle();

            View screen = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // A dialog has its own window outside the activity's decor view, so it is drawn
            // separately and centred. For example, a 1080 px screen and a 900 px dialog give an x
            // offset of 90.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                Canvas canvas = new Canvas(bitmap);
                canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
                dialog.draw(canvas);
            }
            // The start.screen system property can set another path; a relative path resolves
            // against the working directory.
            File out = new File(System.getProperty("start.screen", "target/start-screen.png"));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screen of " + main.activeFragment + " saved to " + out.getAbsolutePath());
        }
    }
}
