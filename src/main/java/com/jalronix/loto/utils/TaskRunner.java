package com.jalronix.loto.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a task off the main thread and hands its result to the main thread.
 */
public class TaskRunner {
    private static final Executor executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback<R> {
        void onBeforeStart();

        void onComplete(R result);
    }

    /**
     * onBeforeStart runs first, on the calling thread. A task that throws is logged and its
     * callback gets null.
     */
    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        callback.onBeforeStart();
        executor.execute(() -> {
            R result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            final R finalResult = result;
            handler.post(() -> callback.onComplete(finalResult));
        });
    }
}
