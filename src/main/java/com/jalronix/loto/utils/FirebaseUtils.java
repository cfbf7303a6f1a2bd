/*
 * Wraps Firebase Analytics event logging behind one typed method per screen action or setting
 * change. Each public method fixes an event name and its parameter keys, then passes alternating
 * key and value strings to sendToFirebase. sendToFirebase packs them into a Bundle and logs it
 * through the analytics instance held by LotoApplication. Failures are reported to Crashlytics and
 * do not reach the caller.
 */
package com.jalronix.loto.utils;

import android.os.Bundle;

import com.jalronix.loto.activity.LotoApplication;

public class FirebaseUtils {

    public static void logMainNavigationClicks(String menuTuru) {
        sendToFirebase("LOTO_NAVIGATION_CLICKS", "MENU", menuTuru);
    }

    public static void logScreenClicksMain(String lotoTuru, String clickTuru) {
        sendToFirebase("LOTO_SCREEN_CLICKS_MAIN", "LOTO_TURU", lotoTuru, "CLICK_TYPE", clickTuru);
    }

    public static void logScreenClicksKuponlar(String clickType) {
        sendToFirebase("LOTO_SCREEN_CLICKS_KUPONLAR", "CLICK_TYPE", clickType);
    }

    public static void logShakes(String lotoTuru) {
        sendToFirebase("LOTO_LOG_SHAKE", "LOTO_TURU", lotoTuru);
    }

    public static void logCekilisSonuclariDropdownClick(String lotoTuru) {
        sendToFirebase("LOTO_CEKILIS_SONUCLARI_CLICK_DROPDOWN", "LOTO_TURU", lotoTuru);
    }

    public static void logKuponlarYeniClick(String lotoTuru) {
        sendToFirebase("LOTO_KUPONLAR_CLICK_YENI", "LOTO_TURU", lotoTuru);
    }

    public static void logKuponlarKuponClick(String lotoTuru, String kuponStatus) {
        sendToFirebase("LOTO_KUPONLAR_CLICK_KUPON", "LOTO_TURU", lotoTuru, "KUPON_STATUS", kuponStatus);
    }

    public static void logSayiUretKuponOlusturClick(String lotoTuru, boolean sayiBirKereKullanilsin, int kolonSayisi, String sayiUretmeYontemi) {
        // Every parameter travels as a Bundle string, so non-string arguments are converted first:
        // the flag becomes "true" or "false" and the column count becomes its decimal text.
        sendToFirebase("LOTO_SAYI_UREY_CLICK_KUPON_OLUSTUR", "LOTO_TURU", lotoTuru, "BIR_KERE", sayiBirKereKullanilsin ? "true" : "false", "KOLON", String.valueOf(kolonSayisi), "YONTEM", sayiUretmeYontemi);
    }

    public static void logLandingActivityResults(String result) {
        sendToFirebase("LOTO_LOG_LANDING_RESULTS", "RESULT", result);
    }

    public static void logNotificationStats(String type) {
        sendToFirebase("LOTO_LOG_NOTIFICATION_STATS", "TYPE", type);
    }

    public static void logKuponTaraFragmentUyariDialogClicks(String type) {
        sendToFirebase("LOTO_KUPON_TARA_CLICK_DIALOG_ONAY", "TYPE", type);
    }

    public static void logAktifTema(String tema) {
        sendToFirebase("LOTO_TEMA", "TEMA", tema);
    }

    public static void logSettingsBildirimLoto(String lotoTuru, boolean aktifPasif) {
        // The boolean is logged as the word aktif or pasif, not as true or false.
        sendToFirebase("LOTO_LOG_PREFS_NOTIFICATION_CEKILIS_STATS", "LOTO_TURU", lotoTuru, "AKTIF_PASIF", aktifPasif ? "aktif" : "pasif");
    }

    public static void logSettingsBildirimSaat(String saat) {
        sendToFirebase("LOTO_LOG_PREFS_NOTIFICATION_CEKILIS_SAAT", "SAAT", saat);
    }

    // general
    private static void sendToFirebase(String EVENT, String... keysParams) {
        try {
            Bundle MyBundle = new Bundle();
            // Arguments are read as key and value pairs at even and odd indexes. An odd count
            // makes keysParams[i + 1] throw, so the catch below logs the error and the event is
            // never sent.
            for (int i = 0; i < keysParams.length; i += 2) {
                MyBundle.putString(keysParams[i], keysParams[i + 1]);
            }
            LotoApplication.getInstance().mFirebaseAnalytics.logEvent(EVENT, MyBundle);
        } catch (Exception e) {
            // Any exception is swallowed here, including one from a null analytics instance, so
            // logging cannot break the calling screen.
            ExceptionUtils.logException(e);
        }
    }

}
