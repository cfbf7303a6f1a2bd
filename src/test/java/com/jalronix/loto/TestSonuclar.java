package com.jalronix.loto;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationView;
import com.jalronix.loto.activity.BottomNavigationFragment;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.stubs.server.ResultsServer;
import com.jalronix.loto.utils.TaskRunner;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test data for the results-server stand-in: draws in the JSON shape that the results service
 * sends, registered at the address the app's own code builds.
 */
public final class TestSonuclar {

    private TestSonuclar() {
    }

    /**
     * A draw of a number game. tarihYYYYMMDD is sent as "MM/dd/yyyy"; jolly and superstar may be
     * null; tablo holds the prize table as triples of numbersMatched, prize and winner count.
     */
    public static String cekilisJson(int cekilisNo, String tarihYYYYMMDD, List<Integer> sayilar,
                                     Integer jolly, Integer superstar, double devreden, Object... tablo) {
        StringBuilder json = new StringBuilder("{\"number\":").append(cekilisNo)
                .append(",\"dateDetails\":\"").append(tarihYYYYMMDD, 4, 6).append('/')
                .append(tarihYYYYMMDD, 6, 8).append('/').append(tarihYYYYMMDD, 0, 4).append('"')
                .append(",\"winningNumber\":").append(sayilar)
                .append(",\"numberJolly\":[").append(jolly == null ? "" : jolly).append(']')
                .append(",\"superstar\":[").append(superstar == null ? "" : superstar).append(']')
                .append(",\"jackpot\":").append(devreden)
                .append(",\"tableResult\":[");
        for (int i = 0; i < tablo.length; i += 3) {
            if (i > 0) json.append(',');
            json.append("{\"numbersMatched\":\"").append(tablo[i]).append("\",\"prizeWinner\":")
                    .append(tablo[i + 1]).append(",\"totalWinners\":").append(tablo[i + 2]).append('}');
        }
        return json.append("]}").toString();
    }

    /**
     * The keys answered 404 so far, oldest first, less the number games' draw addresses and their
     * fallback addresses: the statistics worker that every start enqueues asks for those in the
     * background.
     */
    public static List<String> yanitsizlar(ResultsServer server) {
        Set<String> cekilisler = new HashSet<>();
        for (LotoYeni loto : LotoFactory.lotolar) {
            for (CekilisNoYil c : loto.getCekilisNumaralariVeYillar(null)) {
                cekilisler.add(ResultsServer.key("GET", loto.getMPCekilisSonucURL(c.cekilisNo, c.yil)));
            }
        }
        List<String> keys = new ArrayList<>();
        for (String key : server.getUnanswered()) {
            if (!cekilisler.contains(key) && !(key.startsWith("POST ") && key.contains("?loto="))) keys.add(key);
        }
        return keys;
    }

    /** Starts server before each test and closes it after. */
    public static TestRule sunucu(ResultsServer server) {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                server.start();
            }

            @Override
            protected void after() {
                try {
                    // What the test left loading ends with it: a late answer's callback must not
                    // run in the next test's start, before Robolectric has an application again.
                    Field executor = TaskRunner.class.getDeclaredField("executor");
                    executor.setAccessible(true);
                    ThreadPoolExecutor gorevler = (ThreadPoolExecutor) executor.get(null);
                    idleUntil(() -> gorevler.getActiveCount() == 0);
                    server.close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /** Serves json as the draw cekilisNo of year yil of loto. */
    public static void putCekilis(ResultsServer server, LotoYeni loto, int cekilisNo, int yil, String json) {
        server.put(ResultsServer.key("GET", loto.getMPCekilisSonucURL(cekilisNo, yil)), json);
    }

    /**
     * Picks itemId in the navigation sheet that the bottom bar's navigation button opens, as the
     * user does, and lets the screen it opens settle.
     */
    public static void navigasyondanSec(MainActivity main, int itemId) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        BottomAppBar bar = main.binding.bottomAppBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == bar.getNavigationIcon()) child.performClick();
        }
        looper.idle();
        NavigationView navigation = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomNavigationFragment && fragment.isAdded()) navigation = fragment.getView().findViewById(R.id.navigation);
        }
        if (navigation == null) throw new AssertionError("the navigation sheet did not open");
        navigation.getMenu().performIdentifierAction(itemId, 0);
        looper.idle();
    }

    /** Runs the main looper for about millis, so that background tasks and their callbacks end. */
    public static void idleFor(long millis) throws Exception {
        long son = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= son);
    }

    /**
     * Runs the main looper until done() holds, so that background tasks and their callbacks on
     * the main thread finish. Fails after about ten seconds.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200; i++) {
            looper.idle();
            if (done.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }
}
