/*
 * Runs the draw-result worker for Şans Topu through WorkManager, waits for its notification, and
 * checks channel, title and text. It then fires the notification's tap. The tap must reach
 * LandingActivity carrying the game's id. LandingActivity opened with that intent must then move
 * on to MainActivity and finish.
 */
package com.jalronix.loto.worker;

import static com.jalronix.loto.TestSonuclar.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.jalronix.loto.activity.LandingActivity;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.lotoyeni.SansTopu;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The draw-result notification that the weekly work posts, and its tap. */
@RunWith(RobolectricTestRunner.class)
public class NotifyWorkerCekilisTest {

    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    @Test
    public void cekilisBildirimiGosterilirVeDokununcaUygulamayiAcar() throws Exception {
        LandingActivity ilkAcilis = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Opens the app once before the work runs. The activity this launch started is taken off
        // the queue of started activities, so the one read after the tap is the tap's own.
        shadowOf(ilkAcilis).getNextStartedActivity();

        // The weekly request's work, with the input WorkerUtils.setNotificationWorkersCekilis gives it.
        Data girdi = new Data.Builder().putString(NotifyWorkerCekilis.DATA_TAG_LOTO_ID, SansTopu.getInstance().getId()).build();
        // Enqueued as a one-time request, the worker runs without waiting for the weekly period.
        WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .enqueue(new OneTimeWorkRequest.Builder(NotifyWorkerCekilis.class).setInputData(girdi).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the manager holds exactly one notification, which is then read at index 0.
        idleUntil(() -> shadowOf(manager).size() == 1);

        Notification bildirim = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("BILDIRIM_CEKILIS_SONUCLARI", bildirim.getChannelId());
        assertEquals("Loto Türkiye", bildirim.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Şans Topu sonuçlandı | Çekiliş sonucu için tıklayın.", bildirim.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the pending intent starts its activity through the application, whose queue of
        // started activities is read next.
        bildirim.contentIntent.send();
        Intent dokunus = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), dokunus.getComponent().getClassName());
        assertEquals(SansTopu.getInstance().getId(), dokunus.getStringExtra("CEKILIS_ID"));

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, dokunus).setup().get();
        // Given the tap's intent, LandingActivity forwards to MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }
}
