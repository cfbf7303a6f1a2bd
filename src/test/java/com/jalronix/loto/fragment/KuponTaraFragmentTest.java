/*
 * Shares one MainActivity per test: setUp builds it, and the helpers drive it through its FAB,
 * navigation sheet, dialogs and scanner results. The request key for each check comes from
 * yanitsizlar(server) after a first, unanswered try. server.put then stores a canned JSON answer
 * under that key so the next identical check gets it. Results are read from the pages of
 * KuponTaraFragment's ViewPager, which sayfa selects and returns. bekle waits until no progress
 * dialog is showing, so assertions run only after the screen's downloads end.
 */
package com.jalronix.loto.fragment;

import static com.jalronix.loto.TestSonuclar.navigasyondanSec;
import static com.jalronix.loto.TestSonuclar.yanitsizlar;
import static com.jalronix.loto.KuponTestleri.kaydet;
import static com.jalronix.loto.KuponTestleri.kuponlariAc;
import static com.jalronix.loto.KuponTestleri.liste;
import static com.jalronix.loto.TestSonuclar.cekilisJson;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static com.jalronix.loto.TestSonuclar.putCekilis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.CekilisSonucuActivity;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.fragment.kupontaramasonuc.KuponTaramaSonucFragment;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;
import com.jalronix.loto.utils.Utils;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Coupon and ticket checks: scanned from the Kupon Tara button, asked from the Milli Piyango
 * calendar, or opened from a printed coupon in the list. A check request's address is built inside
 * KuponTaraFragment, so each test first lets the check go unanswered and then serves the key the
 * results server noted.
 */
@RunWith(RobolectricTestRunner.class)
public class KuponTaraFragmentTest {

    /**
     * The toast shown when a check gets no answer. kontrolAdresi relies on it to know the first
     * try failed.
     */
    private static final String BULUNAMADI = "Böyle bir kupon / bilet bulunmuyor ya da çekiliş gerçekleşmemiş olabilir. Lütfen tekrar deneyin.";
    /**
     * A win for draw 12/2023, receipt 4711. The win page shows its win_value as ₺250,00, and
     * Çekilişe git fetches draw 12 of 2023 from it.
     */
    private static final String SONUC_KAZANDI = "{\"receipt_code\":\"4711\",\"draw_date\":\"2023-03-25\",\"win_category\":\"5\","
            + "\"draw_nr\":\"12/2023\",\"win_value\":250000,\"status\":\"win\",\"service\":\"sayisalloto\"}";
    /**
     * A losing result for the same receipt, shown with the title KAYBETTİNİZ.
     */
    private static final String SONUC_KAYBETTI = "{\"receipt_code\":\"4711\",\"draw_date\":\"2023-03-29\",\"win_category\":\"\","
            + "\"draw_nr\":\"13/2023\",\"win_value\":0,\"status\":\"nowin\",\"service\":\"sayisalloto\"}";

    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);
    private ActivityController<MainActivity> controller;
    /**
     * Set in setUp and read by every helper below.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Lets the main screen's own downloads finish first, so later request counts start after
        // them.
        bekle();
    }

    @Test
    public void kuponTaraUyaridanSonucSayfalarinaVeCekiliseGider() throws Exception {
        // Geri Dön leaves the notice for next time; Devam starts the scanner.
        main.binding.fabKuponTara.performClick();
        acikDialog("Uyarı").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Geri Dön starts no scanner.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        main.binding.fabKuponTara.performClick();
        acikDialog("Uyarı").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index of the next unanswered request, which will be this scan's check.
        int onceki = yanitsizlar(server).size();
        tarayicidanDon("G=101&PrSN=4711");

        // Nothing served for the check: the toast, and back to the main screen.
        assertEquals(BULUNAMADI, ShadowToast.getTextOfLatestToast());
        assertEquals(MainFragment.CUSTOM_TAG, main.activeFragment);

        // The same barcode again, now answered at the address the check asked for; no notice.
        server.put(yanitsizlar(server).get(onceki), "[" + SONUC_KAZANDI + "," + SONUC_KAYBETTI + ",{\"status\":\"nodata\"}]");
        main.binding.fabKuponTara.performClick();
        // The notice was passed once, so this time the FAB starts the scanner directly.
        tarayicidanDon("G=101&PrSN=4711");
        assertEquals(KuponTaramaSonucFragment.CUSTOM_TAG, main.activeFragment);
        assertEquals("KAZANDINIZ", sayfaBasligi(0));
        assertEquals("₺250,00", ((TextView) sayfa(0).findViewById(R.id.textViewKuponSonucPara)).getText().toString());
        assertEquals("KAYBETTİNİZ", sayfaBasligi(1));
        assertEquals("VERİ YOK", sayfaBasligi(2));
        // The no-data page has no draw to open, so its button is disabled.
        assertFalse(sayfa(2).findViewById(R.id.buttonKuponTaraSonucCekiliseGit).isEnabled());

        // Çekilişe git downloads draw 12 of 2023 and opens it.
        LotoYeni loto = SayisalLotoCilgin.getInstance();
        // Serves draw 12 of 2023, the draw named by the winning result's draw_nr.
        putCekilis(server, loto, 12, 2023, cekilisJson(12, "20230325", Arrays.asList(4, 8, 15, 16, 23, 42), 7, null, 0, "6", 9000000, 1));
        sayfa(0).findViewById(R.id.buttonKuponTaraSonucCekiliseGit).performClick();
        bekle();
        Intent cekilis = shadowOf(main).getNextStartedActivity();
        assertEquals(CekilisSonucuActivity.class.getName(), cekilis.getComponent().getClassName());
        // The opened draw result carries number 12.
        assertEquals(12, ((CekilisSonucuYeni) cekilis.getSerializableExtra("LOTOSONUC")).cekilisNo);

        // Left before the download ends (its dialog cancelled, then Back): nothing is opened.
        shadowOf(main).clearNextStartedActivities();
        sayfa(0).findViewById(R.id.buttonKuponTaraSonucCekiliseGit).performClick();
        // Cancels the download's progress dialog while the download is still running.
        ShadowDialog.getLatestDialog().cancel();
        main.onBackPressed();
        // Gives a late download completion 500 ms to run before checking that it opened nothing.
        TestSonuclar.idleFor(500);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void turkceCihazdaBuyukHarfliSonucVeTutarDogruGosterilir() throws Exception {
        Locale cihaz = Locale.getDefault();
        // Under the Turkish locale, "WIN".toLowerCase() yields "wın" with a dotless ı. The
        // uppercase status must still be recognised as a win, and the amount formatted as ₺250,00.
        Locale.setDefault(Utils.LOCALE_TR);
        try {
            // kontrolAdresi scans once with no answer to learn the key, and the next scan gets the
            // served win.
            server.put(kontrolAdresi("G=101&PrSN=4711"), "[" + SONUC_KAZANDI.replace("\"win\"", "\"WIN\"") + "]");
            tara("G=101&PrSN=4711");
            assertEquals("KAZANDINIZ", sayfaBasligi(0));
            assertEquals("₺250,00", ((TextView) sayfa(0).findViewById(R.id.textViewKuponSonucPara)).getText().toString());
        } finally {
            // Restores the JVM's default locale, which would otherwise carry over into later
            // tests.
            Locale.setDefault(cihaz);
        }
    }

    @Test
    public void bilinmeyenBarkodHataDialoguVerirVeAnaEkranaDoner() throws Exception {
        // Copied before the scan, since yanitsizlar may return a list that changes as requests
        // arrive.
        List<String> anaEkranIstekleri = new ArrayList<>(yanitsizlar(server));
        // A barcode the app does not recognise as a coupon.
        tara("ABC123");

        assertTrue(acikDialog("Hata").isShowing());
        assertEquals(MainFragment.CUSTOM_TAG, main.activeFragment);
        // No check is sent: the only requests since are those of the main screen, loaded again.
        assertEquals(anaEkranIstekleri, yanitsizlar(server).subList(anaEkranIstekleri.size(), yanitsizlar(server).size()));
    }

    @Test
    public void kontrolEkraniAcikkenYapilanTaramaOradaKontrolEdilir() throws Exception {
        // Both keys are learned first, each through its own unanswered scan.
        server.put(kontrolAdresi("G=101&PrSN=4711"), "[" + SONUC_KAZANDI + "]");
        server.put(kontrolAdresi("G=101&PrSN=4712"), "[" + SONUC_KAYBETTI + "]");
        tara("G=101&PrSN=4711");
        Fragment kuponTara = main.getSupportFragmentManager().findFragmentByTag(KuponTaraFragment.CUSTOM_TAG);
        assertEquals("KAZANDINIZ", sayfaBasligi(0));

        tara("G=101&PrSN=4712");
        // Scanning while the check screen is open reuses the same fragment instance instead of
        // adding another.
        assertSame(kuponTara, main.getSupportFragmentManager().findFragmentByTag(KuponTaraFragment.CUSTOM_TAG));
        // Page 0 now shows the second coupon's losing result.
        assertEquals("KAYBETTİNİZ", sayfaBasligi(0));
    }

    @Test
    public void milliPiyangoBiletiSonuclarTakvimindenSorgulanir() throws Exception {
        Calendar bugun = Utils.getCalendarTRInstance();
        // The second day of the current month in the app's Turkish calendar.
        Calendar cekilisGunu = Utils.getCalendarTRInstance(true, bugun.get(Calendar.YEAR), bugun.get(Calendar.MONTH), 2);
        // The draw date as the draw list writes it, MM/02/YYYY, with the month zero-padded.
        String ay = String.format("%02d/02/%d", cekilisGunu.get(Calendar.MONTH) + 1, cekilisGunu.get(Calendar.YEAR));

        // The first look at the month finds no draw list; served from then on.
        sonuclaraGit();
        int onceki = yanitsizlar(server).size();
        // Index 4 in the game list is the game whose calendar opens the Milli Piyango dialog.
        oyunSec(4);
        // Waits for the month's draw-list request, which goes unanswered this first time.
        idleUntil(() -> yanitsizlar(server).size() > onceki);
        // Serves a draw on the chosen day, under the key of the request just made.
        server.put(yanitsizlar(server).get(onceki), "[{\"drawDate\":\"" + ay + "\",\"drawnNr\":\"47\",\"drawNumbers\":[\"0123456\"]}]");
        oyunSec(0);
        // Leaving the game and picking it again loads the month once more, now with the served
        // draw.
        oyunSec(4);

        // An empty ticket number just closes the dialog.
        gunTikla(cekilisGunu);
        AlertDialog mpDialog = acikDialog("Milli Piyango");
        // With the ticket number left empty, the positive button closes the dialog without leaving
        // the results screen.
        mpDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mpDialog.isShowing());
        assertEquals(SonuclarFragment.CUSTOM_TAG, main.activeFragment);

        // The ticket and the draw day go out in the form; the first time nothing answers.
        int biletOncesi = yanitsizlar(server).size();
        biletSorgula(cekilisGunu, "1234567");
        String biletAdresi = yanitsizlar(server).get(biletOncesi);
        assertEquals(BULUNAMADI, ShadowToast.getTextOfLatestToast());
        // The key starts with POST and ends with the form body: the date with '/' encoded as %2F
        // and the ticket as sn[], encoded as sn%5B%5D.
        assertTrue(biletAdresi, biletAdresi.startsWith("POST ") && biletAdresi.endsWith(
                " dt=" + Utils.dateToDD_MM_YYYY(cekilisGunu.getTime()).replace("/", "%2F") + "&sn%5B%5D=1234567"));

        // A win answer keyed to the POST just recorded. The page shows its win_value as
        // ₺100.000,00.
        server.put(biletAdresi, "{\"sn\":[{\"status\":\"win\",\"draw_date\":\"2026-12-02\",\"draw_nr\":\"47\","
                + "\"win_value\":10000000,\"sncode\":\"1234567\"}]}");
        // Opens the calendar again and reselects the game before asking for the same ticket.
        sonuclaraGit();
        oyunSec(4);
        biletSorgula(cekilisGunu, "1234567");
        assertEquals(KuponTaramaSonucFragment.CUSTOM_TAG, main.activeFragment);
        assertEquals("KAZANDINIZ", sayfaBasligi(0));
        assertEquals("Tebrikler! 1234567 numaralı biletinden\ntoplam kazancın:", ((TextView) sayfa(0).findViewById(R.id.textViewKuponSonuc)).getText().toString());
        assertEquals("₺100.000,00", ((TextView) sayfa(0).findViewById(R.id.textViewKuponSonucPara)).getText().toString());
    }

    @Test
    public void tarihiGecmisBasiliKuponListedeTiklanincaKontrolEdilir() throws Exception {
        LotoYeni loto = SayisalLotoCilgin.getInstance();
        CekilisNoYil son = loto.getSonCekilisNoAndYil();
        // Saves a coupon for the game's latest draw, with receipt code 4711.
        kaydet(new Kupon(loto, true, "4711", son.cekilisNo, son.yil));

        int onceki = yanitsizlar(server).size();
        // The first tap's check goes unanswered, and its key is served before the second tap.
        listedenKuponaTikla();
        assertEquals(BULUNAMADI, ShadowToast.getTextOfLatestToast());
        server.put(yanitsizlar(server).get(onceki), "[" + SONUC_KAZANDI + "]");

        listedenKuponaTikla();
        assertEquals(KuponTaramaSonucFragment.CUSTOM_TAG, main.activeFragment);
        assertEquals("KAZANDINIZ", sayfaBasligi(0));
    }

    @Test
    public void milliPiyangoBarkoduCevaptaNumaraYoksaBiletNumarasiBarkoddanAlinir() throws Exception {
        // The served win has no sncode, so the page must show 123456, taken from this barcode.
        String barkod = "000000123456F0000000000";
        server.put(kontrolAdresi(barkod), "[{\"status\":\"win\",\"draw_date\":\"2026-12-02\",\"draw_nr\":\"47\",\"win_value\":10000000}]");
        tara(barkod);
        assertEquals("Tebrikler! 123456 numaralı biletinden\ntoplam kazancın:", ((TextView) sayfa(0).findViewById(R.id.textViewKuponSonuc)).getText().toString());
        assertEquals("₺100.000,00", ((TextView) sayfa(0).findViewById(R.id.textViewKuponSonucPara)).getText().toString());
    }

    /** Opens the coupon list and taps its first coupon. */
    private void listedenKuponaTikla() throws Exception {
        RecyclerView liste = liste(kuponlariAc(main));
        // Waits until the list shows at least one row before tapping the first one.
        idleUntil(() -> liste.getChildCount() > 0);
        liste.getChildAt(0).findViewById(R.id.constraintLayoutKuponlarItem).performClick();
        bekle();
    }

    /** Taps the draw day in the Milli Piyango calendar and asks for the ticket in its dialog. */
    private void biletSorgula(Calendar cekilisGunu, String biletNo) throws Exception {
        gunTikla(cekilisGunu);
        AlertDialog mpDialog = acikDialog("Milli Piyango");
        ((TextView) mpDialog.findViewById(R.id.editTextBiletNo)).setText(biletNo);
        mpDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle();
    }

    /** Opens the results calendar from the navigation sheet. */
    private void sonuclaraGit() {
        navigasyondanSec(main, R.id.navigation_sonuclar);
    }

    /** Picks the game at index in the results calendar's game list. */
    private void oyunSec(int index) {
        main.findViewById(R.id.spinnerCekilisSonuclariLotoTuru).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the day's cell in the results calendar (weeks start on Monday). */
    private void gunTikla(Calendar gun) throws Exception {
        CompactCalendarView takvim = main.findViewById(R.id.compactcalendar_view);
        // Waits until the calendar has an event on this day, meaning the month's draw list has
        // loaded.
        idleUntil(() -> !takvim.getEvents(gun.getTime()).isEmpty());
        // Apart in time from any earlier tap, which would make a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Calendar ayinIlki = (Calendar) gun.clone();
        ayinIlki.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index of the day with Monday-first weeks. (DAY_OF_WEEK + 5) % 7 maps Monday (2) to
        // 0 and Sunday (1) to 6. Example: a month starting on Wednesday gives 2, so day 2 is cell
        // 3, in row 0, column 3.
        int hucre = (ayinIlki.get(Calendar.DAY_OF_WEEK) + 5) % 7 + gun.get(Calendar.DAY_OF_MONTH) - 1;
        float genislik = takvim.getWidth() / 7f, yukseklik = takvim.getHeightPerDay();
        // Aims at the cell's centre. The +1.5 rows skip one row above the first week and then go
        // half a row down into the cell.
        float x = genislik * (hucre % 7 + 0.5f), y = yukseklik * (hucre / 7 + 1.5f);
        long zaman = SystemClock.uptimeMillis();
        takvim.dispatchTouchEvent(MotionEvent.obtain(zaman, zaman, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 10 ms apart at one point make a single tap.
        takvim.dispatchTouchEvent(MotionEvent.obtain(zaman, zaman + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans barkod while nothing answers its check, and returns the key of the check request,
     * as the app built it.
     */
    private String kontrolAdresi(String barkod) throws Exception {
        // Index of the request this scan is about to leave unanswered.
        int onceki = yanitsizlar(server).size();
        tara(barkod);
        assertEquals(BULUNAMADI, ShadowToast.getTextOfLatestToast());
        // The key of the check request, in the form the app built it.
        return yanitsizlar(server).get(onceki);
    }

    /** Scans barkod from the FAB, passing the notice with Devam if it shows. */
    private void tara(String barkod) throws Exception {
        main.binding.fabKuponTara.performClick();
        // peek does not consume the started intent. A null means the notice dialog is showing
        // instead of the scanner.
        if (shadowOf(main).peekNextStartedActivityForResult() == null) {
            acikDialog("Uyarı").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tarayicidanDon(barkod);
    }

    /** The page of the check's pager at position, made current. */
    private View sayfa(int position) {
        KuponTaraFragment kuponTara = (KuponTaraFragment) main.getSupportFragmentManager().findFragmentByTag(KuponTaraFragment.CUSTOM_TAG);
        ViewPager pager = kuponTara.getView().findViewById(R.id.viewPagerKuponSonuc);
        // Switches without the smooth scroll, so the page is current after one idle.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private String sayfaBasligi(int position) {
        return ((TextView) sayfa(position).findViewById(R.id.textViewKuponSonucTitle)).getText().toString();
    }

    /** The showing dialog with this title. */
    private static AlertDialog acikDialog(String baslik) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            // Returns the first showing dialog with this exact title.
            if (dialog.isShowing() && title != null && baslik.equals(title.getText().toString())) return (AlertDialog) dialog;
        }
        // Throws an AssertionError naming the title when no such dialog is showing.
        throw new AssertionError("no dialog " + baslik);
    }

    /** Returns barkod from the scanner the app started, as the phone does after a scan. */
    private void tarayicidanDon(String barkod) throws Exception {
        // Consumes the scanner request so that the next scan finds its own.
        Intent tarayici = shadowOf(main).getNextStartedActivityForResult().intent;
        // The scanner class of the ZXing-based journeyapps barcode library.
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", tarayici.getComponent().getClassName());
        // Pause before the result and resume after it, as when the scanner covered MainActivity.
        // The SCAN_RESULT extra carries the barcode.
        controller.pause();
        shadowOf(main).receiveResult(tarayici, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", barkod));
        controller.resume();
        bekle();
    }

    /** Runs the main looper until no progress dialog is showing: the screen's downloads are done. */
    private void bekle() throws Exception {
        // Polls the shown dialogs on each wait step. It keeps waiting while any ProgressDialog is
        // still showing.
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        });
    }
}
