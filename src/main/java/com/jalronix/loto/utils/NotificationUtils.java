/*
 * Builds and posts the app's two kinds of local notifications, one for a played ticket (kupon) and
 * one for a draw result, each on its own channel. Tapping either one opens LandingActivity with
 * the matching id as an extra. createNotificationChannels registers both channels on Android O and
 * later. It must run before the channel-enabled check, which reads a channel without a null check.
 * A helper sends the user to the system notification settings for the app, and that page differs
 * by platform version.
 */
package com.jalronix.loto.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.LandingActivity;
import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.lotoyeni.LotoYeni;

import java.util.Random;

public class NotificationUtils {

    /**
     * Extra key that carries the ticket id (a long) to LandingActivity; the receiving side must
     * read it with this same key.
     */
    public static final String INTENT_DATA_KEY_KUPON_ID = "KUPON_ID";

    public static final String INTENT_DATA_KEY_CEKILIS_ID = "CEKILIS_ID";

    /**
     * The system stores the channel ids; the names are only the labels users see in settings.
     */
    private static final String CHANNEL_ID_KUPON = "LOTO_KUPON_BILDIRIM";

    private static final String CHANNEL_NAME_KUPON = "Kupon Bildirimleri";

    private static final String CHANNEL_ID_CEKILISLER = "BILDIRIM_CEKILIS_SONUCLARI";

    private static final String CHANNEL_NAME_CEKILISLER = "Çekiliş Sonuçları";

    /**
     * kupon bildirimi
     */
    public static void notify(long kuponId, String lotoTuru) {
        Intent intent = new Intent(LotoApplication.getContext(), LandingActivity.class);
        intent.putExtra(INTENT_DATA_KEY_KUPON_ID, kuponId);
        // A tap starts LandingActivity in a fresh task and clears whatever task the app already
        // had.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from Android M on, and later releases require a mutability flag on
        // every PendingIntent, so the flag is added whenever the platform supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlag = pendingIntentFlag | PendingIntent.FLAG_IMMUTABLE;
        }
        // A random request code from 0 to 999 keeps this PendingIntent apart from those of other
        // notifications. With FLAG_UPDATE_CURRENT, drawing a code that is already in use would
        // replace that earlier intent's extras.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(LotoApplication.getContext(), new Random().nextInt(1000), intent, pendingIntentFlag);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(LotoApplication.getContext(), CHANNEL_ID_KUPON)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Loto Türkiye")
                .setContentText(lotoTuru + " sonuçlandı. Oynadığınız kuponu görmek için tıklayın.")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(lotoTuru + " sonuçlandı. Oynadığınız kuponu görmek için tıklayın."))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(LotoApplication.getContext());

        // A random notification id makes each call post a new notification instead of replacing an
        // earlier one.
        notificationManager.notify(new Random().nextInt(), builder.build());
    }

    /**
     * çekiliş sonucu için
     */
    public static void notifyForCekilisSonucu(LotoYeni loto) {
        Intent intent = new Intent(LotoApplication.getContext(), LandingActivity.class);
        // The draw's id goes under the draw-id key, which lets LandingActivity tell draw taps
        // apart from ticket taps.
        intent.putExtra(INTENT_DATA_KEY_CEKILIS_ID, loto.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlag = pendingIntentFlag | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent
                .getActivity(LotoApplication.getContext(), new Random().nextInt(1000), intent, pendingIntentFlag);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(LotoApplication.getContext(), CHANNEL_ID_CEKILISLER)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Loto Türkiye")
                .setContentText(loto.getNiceName() + " sonuçlandı | Çekiliş sonucu için tıklayın.")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(loto.getNiceName() + " sonuçlandı | Çekiliş sonucu için tıklayın."))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(LotoApplication.getContext());

        notificationManager.notify(new Random().nextInt(), builder.build());
    }

    public static void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = LotoApplication.getContext().getSystemService(NotificationManager.class);
            // Each channel is created only if it does not exist yet, so repeated calls do no harm
            // and an existing channel is left as it is.
            if (notificationManager.getNotificationChannel(CHANNEL_ID_KUPON) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_KUPON,
                        CHANNEL_NAME_KUPON, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            if (notificationManager.getNotificationChannel(CHANNEL_ID_CEKILISLER) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_CEKILISLER,
                        CHANNEL_NAME_CEKILISLER, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    // çekiliş sonuçları kanalı için
    public static boolean isNotificationChannelCekilisSonuclariEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = LotoApplication.getContext().getSystemService(NotificationManager.class);
            // Both the app-wide switch and this channel's importance are checked.
            // getNotificationChannel returns null if createNotificationChannels has not run, and
            // getImportance would then throw.
            return notificationManager.areNotificationsEnabled() &&
                    notificationManager.getNotificationChannel(CHANNEL_ID_CEKILISLER).getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            // Before O there are no channels, so only the app-wide switch counts.
            return NotificationManagerCompat.from(LotoApplication.getContext()).areNotificationsEnabled();
        }
    }

    public static void openNotificationSettings(Activity activity) {
        // From O on, the intent opens the app's notification page directly. Older versions get the
        // general app details screen, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, LotoApplication.getInstance().getPackageName());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + LotoApplication.getInstance().getPackageName()));
            activity.startActivity(intent);
        }
    }


}
