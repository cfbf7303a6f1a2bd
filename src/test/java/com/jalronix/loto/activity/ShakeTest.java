/*
 * Tests shake-to-generate on the home screen. setUp registers a shadow accelerometer and stores
 * SuperLoto with three columns as the shake settings before MainActivity starts. baslat starts
 * MainActivity and waits for its cards, and salla feeds alternating strong readings to the
 * registered sensor listeners. A shake should show a single generated-coupon dialog, whose add
 * button starts KuponYeniActivity. kaydetVeListele then saves there, hands the result back and
 * finds the coupon in the list. kuponlarimaEkle and kaydetVeListele are public static and take the
 * activity and controller as arguments, so they do not depend on this class's fields.
 */
package com.jalronix.loto.activity;

import static com.jalronix.loto.TestSonuclar.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronix.loto.R;
import com.jalronix.loto.fragment.MainFragmentTest;
import com.jalronix.loto.adapter.RVAdapterKuponlar;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.lotoyeni.SuperLoto;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * Shaking the phone on the home screen: seismic's ShakeDetector reads the accelerometer and
 * MainActivity makes a coupon of the game and column count set in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    private SensorManager sensorManager;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Sensor timestamp in nanoseconds. It is kept across salla calls so that a second shake
     * continues after the first instead of going back in time.
     */
    private long zaman;

    private final ResultsServer server = new ResultsServer(); // the home screen's requests stay offline
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    @Before
    public void setUp() throws Exception {
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Without an added accelerometer, getDefaultSensor in salla would return null.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Written before baslat so that MainActivity reads SuperLoto and three columns when it
        // starts.
        LotoApplication.getInstance().getSharedPrefsLoto().edit()
                .putString("SETTINGS_SHAKE_LOTOTURU_ID", SuperLoto.getInstance().getId())
                .putInt("SETTINGS_SHAKE_KOLON_SAYISI", 3).apply();
    }

    private void baslat() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idleUntil(() -> MainFragmentTest.kartlar(main).getChildCount() > 0); // the main screen's downloads are over
    }

    /** Half a second of strong accelerometer readings, as a shaken phone sends them. */
    private void salla() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Twenty-five events, 20 ms apart, cover 480 ms from the first timestamp to the last. x
        // flips between +25 and -25 with y=15 and z=9.8, a magnitude of about 30.8 m/s², roughly
        // three times gravity.
        for (int i = 0; i < 25; i++) {
            SensorEvent event = SensorEventBuilder.newBuilder(sensor, new float[]{i % 2 == 0 ? 25 : -25, 15, 9.8f})
                    .setTimestamp(zaman += 20_000_000L).build();
            shadowOf(sensorManager).sendSensorEventToListeners(event);
        }
        // Runs whatever the shake handling posted to the main thread, such as showing the dialog,
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The generated-coupon dialogs shown so far (the home screen may show dialogs of its own). */
    private static List<AlertDialog> uretilenDialoglari() {
        List<AlertDialog> list = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The title view of an AppCompat alert dialog. Other dialogs may lack it and give null
            // here.
            TextView baslik = d.findViewById(androidx.appcompat.R.id.alertTitle);
            // Matched by the title built from SuperLoto's nice name, the game stored in setUp.
            // Dialogs for any other game or purpose are ignored.
            if (baslik != null && baslik.getText().toString().equals(SuperLoto.getInstance().getNiceName() + " Üretilen Sayılar"))
                list.add((AlertDialog) d);
        }
        return list;
    }

    @Test
    public void sallayincaAyarlardakiOyundanKuponUretilirVeKuponlaraEklenir() throws Exception {
        baslat();
        salla();
        assertEquals(1, uretilenDialoglari().size());
        AlertDialog dialog = uretilenDialoglari().get(0);
        assertTrue(dialog.isShowing());
        TextView mesaj = dialog.findViewById(android.R.id.message);
        // Columns are separated by a blank line, so splitting on "\n\n" gives one part per column:
        // 3, as set in setUp.
        assertEquals(3, mesaj.getText().toString().split("\n\n").length);

        salla(); // a second shake while the dialog is open
        // Still one dialog: the open dialog keeps a second shake from showing another.
        assertEquals(1, uretilenDialoglari().size());

        Intent intent = kuponlarimaEkle(main, dialog);
        Kupon kupon = (Kupon) intent.getSerializableExtra("KUPON");
        assertEquals(SuperLoto.getInstance().getId(), kupon.lotoTuru.getId());
        assertEquals(3, kupon.kolonlar.size());
        // Each SuperLoto column holds six numbers.
        for (Kolon kolon : kupon.kolonlar) assertEquals(6, kolon.oynananSayilar.size());
        kaydetVeListele(controller, intent);
    }

    /** "Kuponlarıma Ekle" in a generated-coupon dialog: returns the intent that opens KuponYeniActivity. */
    public static Intent kuponlarimaEkle(MainActivity main, AlertDialog dialog) {
        // In this dialog the negative button is the one that adds the coupon to the user's
        // coupons.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(KuponYeniActivity.class.getName(), intent.getComponent().getClassName());
        // GENERATED marks the coupon as coming from the generator rather than being entered by
        // hand.
        assertTrue(intent.getBooleanExtra("GENERATED", false));
        return intent;
    }

    /** Saves the coupon in KuponYeniActivity, goes back to MainActivity and finds it in the coupon list. */
    public static void kaydetVeListele(ActivityController<MainActivity> controller, Intent intent) throws Exception {
        // Pause and stop MainActivity, as when KuponYeniActivity covers it.
        MainActivity main = controller.pause().stop().get();
        KuponYeniActivity yeni = Robolectric.buildActivity(KuponYeniActivity.class, intent).setup().get();
        yeni.findViewById(R.id.buttonKuponKaydet).performClick();
        // Saving finishes KuponYeniActivity once its work is done, so the test waits for that
        // instead of a fixed number of loop turns.
        idleUntil(yeni::isFinishing);
        // The original intent is passed as the request, and KuponYeniActivity's result code and
        // data are delivered back to MainActivity.
        shadowOf(main).receiveResult(intent, shadowOf(yeni).getResultCode(), shadowOf(yeni).getResultIntent());
        // Restart and resume, as when the user returns to MainActivity after the save.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Returning with the saved coupon switches MainActivity to the coupon list.
        assertEquals(KuponlarFragment.CUSTOM_TAG, main.activeFragment);
        RecyclerView liste = main.findViewById(R.id.recylerViewKuponlar);
        // The coupon is compared by its one-line text, because the list holds a different object
        // loaded after the save.
        String kupon = ((Kupon) intent.getSerializableExtra("KUPON")).toTekSatirString();
        // The adapter may be set and filled later. Null items in its list are skipped before
        // comparing.
        idleUntil(() -> liste.getAdapter() != null && ((RVAdapterKuponlar) liste.getAdapter()).items.stream()
                .anyMatch(k -> k != null && k.toTekSatirString().equals(kupon)));
    }

    @Test
    public void ayarKapaliykenSallamakBirSeyYapmaz() throws Exception {
        // Written before baslat so that MainActivity starts with shaking switched off.
        LotoApplication.getInstance().getSharedPrefsLoto().edit().putBoolean("SETTINGS_SHAKE_TO_GENERATE", false).apply();
        baslat();
        salla();
        assertTrue(uretilenDialoglari().isEmpty());
    }
}
