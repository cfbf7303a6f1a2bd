/*
 * Forwards any throwable to Firebase Crashlytics, which records it as a non-fatal exception.
 */
package com.jalronix.loto.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ExceptionUtils {

    public static void logException(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }

}
