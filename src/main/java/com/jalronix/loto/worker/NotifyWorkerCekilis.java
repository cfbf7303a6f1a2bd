/*
 * Background job that reads a lottery id from its input data and resolves it with
 * LotoFactory.getLotoTuruById. It passes the result to NotificationUtils.notifyForCekilisSonucu
 * and always reports success. WorkerUtils schedules it weekly and supplies the id under
 * DATA_TAG_LOTO_ID.
 */
package com.jalronix.loto.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.utils.NotificationUtils;

public class NotifyWorkerCekilis extends Worker {
    public static final String DATA_TAG_LOTO_ID = "LOTO_ID";

    public NotifyWorkerCekilis(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String sLotoId = getInputData().getString(DATA_TAG_LOTO_ID);

        NotificationUtils.notifyForCekilisSonucu(LotoFactory.getLotoTuruById(sLotoId));

        return Result.success();
    }
}
