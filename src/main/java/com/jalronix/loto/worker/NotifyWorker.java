/*
 * Background job that, when WorkManager runs it, reads a coupon id and a lottery-type string from
 * its input data and passes them to NotificationUtils.notify. It always reports success.
 * WorkerUtils.setNotificationWorker fills the two keys defined here.
 */
package com.jalronix.loto.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalronix.loto.utils.NotificationUtils;

public class NotifyWorker extends Worker {
    public static final String DATA_TAG_LOTO_TURU = "LOTO_TURU";
    public static final String DATA_TAG_KUPON_ID = "KUPON_ID";

    public NotifyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing coupon id arrives as 0 rather than failing the job.
        long kuponId = getInputData().getLong(DATA_TAG_KUPON_ID, 0);
        String sLotoTuru = getInputData().getString(DATA_TAG_LOTO_TURU);

        NotificationUtils.notify(kuponId, sLotoTuru);

        return Result.success();
    }
}
