/*
 * Drives the settings screen under Robolectric and reaches it the way a user does.
 * MainFragmentTest.baslat starts MainActivity, the bottom bar's settings item is clicked, and
 * SettingsActivity is built from the intent that click started. Each test changes preferences
 * through the fragment's Preference objects and their dialogs. It then checks the stored shared
 * preferences, the default night mode, the enqueued WorkManager jobs or the intent the screen
 * starts. After each action the main looper is idled, so work the app posted has run before
 * anything is read.
 */
package com.jalronix.loto.activity;

import static com.jalronix.loto.TestSonuclar.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.jalronix.loto.R;
import com.jalronix.loto.fragment.MainFragmentTest;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.OnNumara;
import com.jalronix.loto.lotoyeni.SansTopu;
import com.jalronix.loto.lotoyeni.SuperLoto;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The settings screen, opened from the bottom bar after the app started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * A fresh results server for each test, handed to the rule below, which keeps it in place
     * while the test runs.
     */
    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);
    /**
     * Read right after each change. The stored keys (SETTINGS_THEME, SETTINGS_SHAKE_TO_GENERATE…)
     * differ from the on-screen preference keys (settings_theme…), so the tests check both sides
     * of that mapping.
     */
    private final SharedPreferences prefs = LotoApplication.getInstance().getSharedPrefsLoto();
    /**
     * Set only by ayarlariAc. pref(), sec() and the pause/resume test all read it, so every test
     * must call ayarlariAc first.
     */
    private ActivityController<SettingsActivity> settings;

    /**
     * Runs every task posted to the main looper that is due now. Clicks and dialog taps only take
     * effect after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does, then the bottom bar's settings item. */
    private void ayarlariAc() throws Exception {
        MainActivity main = MainFragmentTest.baslat();
        assertTrue(shadowOf(main).clickMenuItem(R.id.navigation_ayarlar_button));
        // getNextStartedActivity consumes the intent. Building SettingsActivity from it carries
        // over whatever extras MainActivity put in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its preference
        // fragment exists before pref() looks it up.
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Preference> T pref(String key) {
        // Looks the preference up in the fragment hosted at R.id.settings and returns null for an
        // unknown key. The generic return lets callers assign it straight to a ListPreference or
        // SwitchPreference; a wrong type fails with ClassCastException at that assignment.
        return ((PreferenceFragmentCompat) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference(key);
    }

    /**
     * Opens a list setting and taps the entry with this value. The list's dialog is looked up: a
     * main screen that a theme change recreated may show its own dialog meanwhile.
     */
    private void sec(String key, String deger) {
        ListPreference list = pref(key);
        list.performClick();
        idle();
        // Stays null if no list dialog is showing, and the item tap below then fails the test with
        // a NullPointerException.
        AlertDialog dialog = null;
        // The loop keeps the last showing match, so the most recently shown list dialog wins over
        // an older one left by a recreated screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) dialog = (AlertDialog) d;
        }
        // The entry is chosen by its value, not its label. findIndexOfValue returns -1 for a value
        // the list does not hold.
        dialog.getListView().performItemClick(null, list.findIndexOfValue(deger), 0);
        idle();
    }

    /** Runs task off the main thread, as Room and WorkManager's queries require, and waits for it. */
    private static <T> T arkada(Callable<T> task) throws Exception {
        // Each call gets its own single-thread executor. The task's blocking WorkManager and Room
        // calls happen there instead of on the test thread.
        Future<T> future = Executors.newSingleThreadExecutor().submit(task);
        // Waits for isDone through idleUntil before calling get(), so get() does not block on an
        // unfinished task.
        idleUntil(future::isDone);
        // An assertion that fails inside the task comes back here, wrapped in an
        // ExecutionException.
        return future.get();
    }

    /**
     * The draw days of the game's enqueued weekly result notifications, each checked to run next
     * at saat:dakika within the coming week (its delay counts from enqueueing, moments ago).
     */
    private static List<Integer> bildirimGunleri(LotoYeni loto, int saat, int dakika) throws Exception {
        return arkada(() -> {
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
            List<Integer> gunler = new ArrayList<>();
            // All work tagged with the game's id. The blocking get() on the returned future is why
            // this runs inside arkada.
            for (WorkInfo info : workManager.getWorkInfosByTag(loto.getId()).get()) {
                // Cancelled or finished work stays listed under the tag with another state.
                // Skipping it lets an empty result mean that no notification is active.
                if (info.getState() != WorkInfo.State.ENQUEUED) continue;
                // The WorkSpec row holds what WorkInfo does not expose here: the repeat interval,
                // the input data and the initial delay.
                WorkSpec spec = workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString());
                assertEquals(TimeUnit.DAYS.toMillis(7), spec.intervalDuration);
                assertEquals(loto.getId(), spec.input.getString("LOTO_ID"));
                // A delay under one week means the first run is the next matching weekday, not one
                // a week later.
                assertTrue(spec.initialDelay < TimeUnit.DAYS.toMillis(7));
                Calendar zaman = Calendar.getInstance();
                // The delay is counted from enqueueing, which was moments before now, so this
                // wall-clock time lands a little after the target time.
                zaman.setTimeInMillis(System.currentTimeMillis() + spec.initialDelay);
                // Minutes past the expected time. Example: for 21:30 with a computed run at 21:32,
                // 21*60+32-21*60-30 = 2, which passes. Allowing 0 to 4 minutes absorbs the time
                // since enqueueing.
                int dakikaFarki = zaman.get(Calendar.HOUR_OF_DAY) * 60 + zaman.get(Calendar.MINUTE) - saat * 60 - dakika;
                assertTrue(zaman.getTime().toString(), dakikaFarki >= 0 && dakikaFarki < 5);
                // Calendar's DAY_OF_WEEK constants (SUNDAY=1 … SATURDAY=7). getCekilisGunleri is
                // compared against them, so it must use the same constants.
                gunler.add(zaman.get(Calendar.DAY_OF_WEEK));
            }
            return gunler;
        });
    }

    /** One weekly notification per draw day of the game. */
    private static void herCekilisGunuBirBildirim(LotoYeni loto, int saat, int dakika) throws Exception {
        List<Integer> gunler = bildirimGunleri(loto, saat, dakika);
        // Set equality alone would accept two jobs on one day. The size check rejects that case.
        // For example, draw days {WED, SAT} against jobs [WED, WED, SAT] give sizes 2 and 3.
        assertEquals(loto.getCekilisGunleri().size(), gunler.size());
        assertEquals(new HashSet<>(loto.getCekilisGunleri()), new HashSet<>(gunler));
    }

    @Test
    public void temaGeceModunuDegistirir() throws Exception {
        ayarlariAc();
        // The stored string is the list value itself, and "Koyu Renk" must map to MODE_NIGHT_YES.
        sec("settings_theme", "Koyu Renk");
        assertEquals("Koyu Renk", prefs.getString("SETTINGS_THEME", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The theme change may recreate screens and show their dialogs, which is why sec searches
        // the shown dialogs instead of taking the latest one.
        sec("settings_theme", "Açık Renk");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void sallaAyarlariKaydedilir() throws Exception {
        ayarlariAc();
        SwitchPreference salla = pref("settings_shake_generate");
        // The shake switch starts out on.
        assertTrue(salla.isChecked());
        salla.performClick();
        // A default of true is passed, so a missing key fails; only a stored false passes.
        assertFalse(prefs.getBoolean("SETTINGS_SHAKE_TO_GENERATE", true));
        // Both dependent settings are disabled while shaking is off.
        assertFalse(pref("settings_shake_lototuru").isEnabled());
        assertFalse(pref("settings_shake_kolon_sayisi").isEnabled());
        salla.performClick();
        // This time the default is false, so only a stored true passes.
        assertTrue(prefs.getBoolean("SETTINGS_SHAKE_TO_GENERATE", false));
        assertTrue(pref("settings_shake_lototuru").isEnabled());

        // The game list's values are game ids, while the summary shows the game's nice name.
        sec("settings_shake_lototuru", SansTopu.getInstance().getId());
        assertEquals(SansTopu.getInstance().getId(), prefs.getString("SETTINGS_SHAKE_LOTOTURU_ID", null));
        assertEquals(SansTopu.getInstance().getNiceName(), pref("settings_shake_lototuru").getSummary().toString());
        sec("settings_shake_kolon_sayisi", "2");
        // The column count is stored as an int even though the list value is the string "2".
        // getInt would throw ClassCastException if a String had been stored.
        assertEquals(2, prefs.getInt("SETTINGS_SHAKE_KOLON_SAYISI", 0));
        assertEquals("2", pref("settings_shake_kolon_sayisi").getSummary().toString());
    }

    @Test
    public void cekilisBildirimleriOyunBasinaVeSaatineGoreKurulur() throws Exception {
        ayarlariAc(); // the first start turned every game's notifications on
        // The "notifications off" entry stays hidden while the results channel is enabled.
        assertFalse(pref("settings_bildirim_kapali").isVisible());
        SwitchPreference superLoto = pref("settings_bildirim_super_loto");
        assertTrue(superLoto.isVisible() && superLoto.isChecked());
        // With no time chosen yet, the jobs are expected at 22:00.
        herCekilisGunuBirBildirim(SuperLoto.getInstance(), 22, 0);

        // Turning a game off removes its key instead of storing false, and its enqueued jobs
        // disappear.
        superLoto.performClick();
        assertFalse(prefs.contains(SuperLoto.getInstance().getPrefKeyNotificationActive()));
        // The 0:00 time is never checked, because an empty list runs no per-job assertions.
        assertTrue(bildirimGunleri(SuperLoto.getInstance(), 0, 0).isEmpty());

        // A new time re-enqueues the games that are on (OnNumara at 21:30) and leaves SuperLoto,
        // which is off, with no jobs.
        sec("settings_bildirim_saati", "21:30");
        assertEquals("21:30", prefs.getString("KEY_SETTINGS_CEKILIS_BILDIRIM_SAATI", null));
        herCekilisGunuBirBildirim(OnNumara.getInstance(), 21, 30);
        assertTrue(bildirimGunleri(SuperLoto.getInstance(), 0, 0).isEmpty());

        // Turning the game back on stores true and schedules it at the time chosen earlier, not at
        // the 22:00 default.
        superLoto.performClick();
        assertTrue(prefs.getBoolean(SuperLoto.getInstance().getPrefKeyNotificationActive(), false));
        herCekilisGunuBirBildirim(SuperLoto.getInstance(), 21, 30);
    }

    @Test
    public void sonucKanaliKapaliysaTelefonAyarlarinaGoturur() throws Exception {
        ayarlariAc();
        // The user turns the results channel off in the phone's settings and comes back.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel at IMPORTANCE_NONE is how a channel the user switched off in the phone's
        // settings looks to the app.
        manager.getNotificationChannel("BILDIRIM_CEKILIS_SONUCLARI").setImportance(NotificationManager.IMPORTANCE_NONE);
        // Pause then resume, as leaving for the phone's settings and coming back does. The screen
        // must notice the channel change on this return.
        settings.pause().resume();
        idle();
        Preference kapali = pref("settings_bildirim_kapali");
        assertTrue(kapali.isVisible());
        // While the channel is off, the time setting and the per-game switches are hidden, and
        // only the "off" entry is shown.
        assertFalse(pref("settings_bildirim_saati").isVisible());
        assertFalse(pref("settings_bildirim_sayisal_loto").isVisible());

        kapali.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's positive button opens the system's per-app notification settings, naming
        // the app's package in EXTRA_APP_PACKAGE.
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("com.jalronix.loto", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
