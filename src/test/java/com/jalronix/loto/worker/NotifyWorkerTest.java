/*
 * Checks where coupon notifications lead when tapped; in each case the intent goes through
 * LandingActivity. A due reminder for a saved coupon must open KuponSonucActivity for that coupon,
 * and its back press must lead to MainActivity. A printed coupon's id must open MainActivity with
 * the coupon attached. An id with no saved coupon must still open MainActivity.
 */
package com.jalronix.loto.worker;

import static com.jalronix.loto.KuponTestleri.*;
import static com.jalronix.loto.TestSonuclar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jalronix.loto.activity.KuponSonucActivity;
import com.jalronix.loto.activity.LandingActivity;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyWorkerTest {

    private final LotoYeni sansTopu = LotoFactory.getLotoTuruById("sanstopu");

    @Test
    public void hatirlatmaBildirimiKuponunSonucunuAcar() throws Exception {
        // A reminder whose time has come: a coupon of a past draw saved with its reminder on.
        Kupon kupon = kupon(sansTopu, oncekiCekilis(sansTopu), new int[]{1, 2, 3, 4, 5});
        kupon.bildirimAktif = true;
        kaydet(kupon);
        ShadowNotificationManager bildirimler = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // Waits until any notification is posted, then reads the first one.
        idleUntil(() -> !bildirimler.getAllNotifications().isEmpty());
        Notification bildirim = bildirimler.getAllNotifications().get(0);
        assertEquals("Şans Topu sonuçlandı. Oynadığınız kuponu görmek için tıklayın.",
                bildirim.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // landing() sends the notification's saved intent to LandingActivity and returns the
        // activity that LandingActivity started.
        Intent acilan = landing(shadowOf(bildirim.contentIntent).getSavedIntent());
        assertEquals(KuponSonucActivity.class.getName(), acilan.getComponent().getClassName());
        // The coupon arrives as a serialized extra equal to the saved one, along with the flag
        // that marks a start from a notification.
        assertEquals(kupon, acilan.getSerializableExtra("KUPON"));
        assertTrue(acilan.getBooleanExtra("BILDIRIMDEN_GELIYORUM", false));
        // Back from a coupon opened by a notification leads to the main screen.
        KuponSonucActivity sonuc = Robolectric.buildActivity(KuponSonucActivity.class, acilan).setup().get();
        sonuc.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(sonuc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void basiliKuponVeBilinmeyenKuponAnaEkraniAcar() throws Exception {
        Kupon basili = kaydet(basili(sansTopu, "B1"));
        // Only the id is passed, yet the started intent carries the coupon with barcode B1, so
        // LandingActivity loads it by id.
        Intent acilan = landing(new Intent().putExtra("KUPON_ID", basili.id));
        assertEquals(MainActivity.class.getName(), acilan.getComponent().getClassName());
        assertEquals("B1", ((Kupon) acilan.getSerializableExtra("BILDIRIMDEN_GELIYORUM_BASILI_KUPON")).barkod);

        // An id one past the saved coupon's is meant to find nothing; the result is still
        // MainActivity.
        acilan = landing(new Intent().putExtra("KUPON_ID", basili.id + 1));
        assertEquals(MainActivity.class.getName(), acilan.getComponent().getClassName());
    }

    /**
     * setClass replaces any component already set, so every intent passed in lands on
     * LandingActivity. The test waits until that activity is finishing, and only then reads the
     * activity it started.
     */
    private static Intent landing(Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), LandingActivity.class);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        idleUntil(landing::isFinishing);
        return shadowOf(landing).getNextStartedActivity();
    }
}
