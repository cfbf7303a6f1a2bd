/*
 * Schedules and cancels the app's WorkManager jobs. These are one-time coupon reminders run by
 * NotifyWorker, weekly draw-result notifications run by NotifyWorkerCekilis, and one unique
 * database-copy-and-statistics job run by StatsWorker. Draw-result jobs carry the lottery id and
 * TAG_CEKILIS as tags, so they can be cancelled for one lottery or all at once.
 * checkCekilisSonucuWorkersAndReInitialize uses this to rebuild them from the saved notification
 * hour and each lottery's on/off preference.
 */
package com.jalronix.loto.worker;

import android.content.SharedPreferences;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.FirebaseUtils;
import com.jalronix.loto.utils.Utils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class WorkerUtils {
    /**
     * Shared tag on every draw-result job, used for bulk cancel and for listing.
     */
    public static final String TAG_CEKILIS = "TAG_CEKILIS";

    /**
     * Schedules a reminder for 21:50 on the given YYYYMMDD day. It returns the request id, which
     * cancelNotificationWorker needs later.
     */
    public static UUID setNotificationWorker(long kuponId, String dateYYYYMMDD, String lotoTuru) {
        Calendar calendar = Utils.fromYYYYMMDDToCalendar(dateYYYYMMDD);
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 50);

        // E.g. at 18:50 on that day the delay is 3 hours, or 10,800,000 ms.
        long initialDelay = calendar.getTimeInMillis() - Utils.getCalendarTRInstance().getTimeInMillis();

        Data notificationData = new Data.Builder().putLong(NotifyWorker.DATA_TAG_KUPON_ID, kuponId).putString(NotifyWorker.DATA_TAG_LOTO_TURU, lotoTuru).build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(NotifyWorker.class).setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).setInputData(notificationData).build();
        WorkManager.getInstance(LotoApplication.getContext()).enqueue(oneTimeWorkRequest);

        FirebaseUtils.logNotificationStats("SET");
        return oneTimeWorkRequest.getId();
    }

    /**
     * Enqueues one job repeating every 7 days for each Calendar returned by
     * getBirSonrakiCekilisBlogu(hour). If any step throws, it logs the exception and returns
     * false, and jobs already enqueued stay scheduled.
     */
    public static boolean setNotificationWorkersCekilis(LotoYeni loto, String hour) {
        try {
            Data notificationData = new Data.Builder().putString(NotifyWorkerCekilis.DATA_TAG_LOTO_ID, loto.getId()).build();

            Calendar now = Calendar.getInstance();
            PeriodicWorkRequest periodicWorkRequest;

            for (Calendar calendar : loto.getBirSonrakiCekilisBlogu(hour)) {
                // All delays are measured from a single "now" taken before the loop.
                long initialDelay = calendar.getTimeInMillis() - now.getTimeInMillis();

                periodicWorkRequest = new PeriodicWorkRequest.Builder(NotifyWorkerCekilis.class, 7L, TimeUnit.DAYS).setInputData(notificationData).setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).addTag(loto.getId()).addTag(TAG_CEKILIS).build();
                // The unique name is the lottery id plus the Calendar's toString. REPLACE cancels
                // an existing job with that name and puts this one in its place.
                WorkManager.getInstance(LotoApplication.getContext()).enqueueUniquePeriodicWork(loto.getId() + calendar, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
            }

            return true;
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return false;
        }
    }

    public static void cancelNotificationWorker(UUID notificationId) {
        WorkManager.getInstance(LotoApplication.getContext()).cancelWorkById(notificationId);
        FirebaseUtils.logNotificationStats("CANCEL");
    }

    public static void cancelNotificationWorkerByTag(String tag) {
        WorkManager.getInstance(LotoApplication.getContext()).cancelAllWorkByTag(tag);
    }

    public static void cancelAllNotificationCekilisSonuclari() {
        WorkManager.getInstance(LotoApplication.getContext()).cancelAllWorkByTag(WorkerUtils.TAG_CEKILIS);
    }

    public static void setDBCopyAndStatsCalculationWorker() {
        OneTimeWorkRequest dbCopyAndStatsCalculationWorker = new OneTimeWorkRequest.Builder(StatsWorker.class).build();
        // KEEP makes the new request a no-op while an unfinished job named "LOTO_STAT_WORK"
        // exists.
        WorkManager.getInstance(LotoApplication.getContext()).enqueueUniqueWork("LOTO_STAT_WORK", ExistingWorkPolicy.KEEP, dbCopyAndStatsCalculationWorker);
    }

    /**
     * Cancels every draw-result job first, then re-enqueues them only for lotteries whose
     * preference is on. The saved hour is used, or "22:00" when none is stored.
     */
    public static void checkCekilisSonucuWorkersAndReInitialize() {
        SharedPreferences sharedPrefsLoto = LotoApplication.getInstance().getSharedPrefsLoto();
        String hour = sharedPrefsLoto.getString("KEY_SETTINGS_CEKILIS_BILDIRIM_SAATI", "22:00");

        WorkerUtils.cancelAllNotificationCekilisSonuclari();

        for (LotoYeni loto : LotoFactory.lotolar) {
            if (sharedPrefsLoto.getBoolean(loto.getPrefKeyNotificationActive(), false)) {
                setNotificationWorkersCekilis(loto, hour);
            }
        }
    }

    public static void logActiveWorkersCekilisSonucu() {
        // get() below blocks the calling thread until WorkManager answers.
        ListenableFuture<List<WorkInfo>> f = WorkManager.getInstance(LotoApplication.getContext()).getWorkInfosByTag(TAG_CEKILIS);

        try {
            List<WorkInfo> workInfoList = f.get();
            System.out.println("LOTOTURKIYE - TOPLAM WORKER SAYISI: " + workInfoList.size() + "(Enqueued ve Cancelled)");
            System.out.println("LOTOTURKIYE - ------------------------");

            int i = 1;

            for (WorkInfo workInfo : workInfoList) {
                System.out.println("LOTOTURKIYE - WORK " + i + " - STATUS: " + workInfo.getState().toString() + " - ID: " + workInfo.getId());
                workInfo.getTags().stream().forEachOrdered(s -> {
                    // WorkManager also tags each job with its worker class name; skipping that tag
                    // and TAG_CEKILIS leaves the lottery id.
                    if (!s.equals(NotifyWorkerCekilis.class.getName()) && !s.equals(TAG_CEKILIS)) {
                        System.out.println("LOTOTURKIYE - LOTO: " + s);
                    }
                });

                i++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
