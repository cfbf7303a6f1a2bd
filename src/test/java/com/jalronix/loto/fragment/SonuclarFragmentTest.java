/*
 * Robolectric tests of the results calendar, reached from a result card's sonuçlar button. Helpers
 * turn the calendar's shown month and events into day numbers in Turkey time and rebuild the
 * expected draw days from a game's weekdays. Another helper taps a day by turning its place in a
 * Monday-first grid into touch coordinates, and one waits for the draw detail activity and its
 * "LOTOSONUC" extra. The stub server answers a draw or a month list only after the test puts it,
 * so each flow first meets its failure (an error dialog or a toast) and then succeeds. The Milli
 * Piyango test also checks that a month list finishing after the user has changed month, or left
 * the screen, is not drawn.
 */
package com.jalronix.loto.fragment;

import static com.jalronix.loto.TestSonuclar.cekilisJson;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static com.jalronix.loto.TestSonuclar.putCekilis;
import static com.jalronix.loto.fragment.MainFragmentTest.acikDiyalog;
import static com.jalronix.loto.fragment.MainFragmentTest.kartDugmesineBas;
import static com.jalronix.loto.fragment.MainFragmentTest.sonCekilisiSun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.jalronix.loto.R;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.lotoyeni.SansTopu;
import com.jalronix.loto.lotoyeni.SuperLoto;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;
import com.jalronix.loto.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The results calendar, opened from a result card's "sonuçlar" button. */
@RunWith(RobolectricTestRunner.class)
public class SonuclarFragmentTest {

    /**
     * Declared before the rule field, so it exists when TestSonuclar.sunucu is given it.
     */
    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    /** Opens the main screen and presses the sonuçlar button of loto's card. */
    private MainActivity sonuclariAc(LotoYeni loto) throws Exception {
        // Milli Piyango gets no latest draw here; its test serves a month list instead.
        if (!(loto instanceof MilliPiyango)) sonCekilisiSun(server, loto);
        MainActivity main = kartDugmesineBas(server, loto, R.id.buttonSonuclarEski);
        // activeFragment holding the calendar's tag confirms that the button opened it.
        assertEquals(SonuclarFragment.CUSTOM_TAG, main.activeFragment);
        return main;
    }

    private static CompactCalendarView takvim(MainActivity main) {
        return main.findViewById(R.id.compactcalendar_view);
    }

    /** The shown month in Turkey's time zone. */
    private static Calendar ay(MainActivity main) {
        // getFirstDayOfCurrentMonth gives a Date. Reading it in Turkey time keeps month and
        // weekday consistent with the Turkey-time days the other helpers compute.
        return Utils.getCalendarTRInstance(takvim(main).getFirstDayOfCurrentMonth());
    }

    /** The marked days of the shown month. */
    private static List<Integer> isaretliGunler(MainActivity main) {
        List<Integer> gunler = new ArrayList<>();
        // Each event's instant is read as a day of the month in Turkey time. sort(null) orders the
        // days ascending, so the list compares with cekilisGunleri, whose days also come out
        // ascending.
        for (Event event : takvim(main).getEventsForMonth(takvim(main).getFirstDayOfCurrentMonth())) {
            Calendar gun = Utils.getCalendarTRInstance();
            gun.setTimeInMillis(event.getTimeInMillis());
            gunler.add(gun.get(Calendar.DAY_OF_MONTH));
        }
        gunler.sort(null);
        return gunler;
    }

    /** The days of the month of ay on loto's draw weekdays, up to its last finished draw. */
    private static List<Integer> cekilisGunleri(LotoYeni loto, Calendar ay) {
        // yyyymmdd as an int, so a plain <= orders dates and draw days after the last finished
        // draw are left out.
        int son = Integer.parseInt(loto.getSonCekilisTarihiYYYYMMDD());
        // Cloned so the caller's month stays put. ay must be the first day of the month, as
        // ay(main) returns, for the loop to cover the whole month.
        Calendar gun = (Calendar) ay.clone();
        List<Integer> gunler = new ArrayList<>();
        for (; gun.get(Calendar.MONTH) == ay.get(Calendar.MONTH); gun.add(Calendar.DATE, 1)) {
            if (loto.getCekilisGunleri().contains(gun.get(Calendar.DAY_OF_WEEK)) && Utils.calendarToYYYYMMDDINT(gun) <= son) {
                gunler.add(gun.get(Calendar.DAY_OF_MONTH));
            }
        }
        return gunler;
    }

    /** Taps a day of the shown month where it is drawn: Monday-first columns below the day names. */
    private static void gunuTikla(MainActivity main, int gun) {
        CompactCalendarView takvim = takvim(main);
        Calendar ay = ay(main);
        // Zero-based grid cell: DAY_OF_WEEK runs from Sunday 1 to Saturday 7, and (dow + 5) % 7
        // makes Monday 0 and Sunday 6. E.g. a month starting on a Wednesday gives offset 2, so day
        // 10 is cell 11: column 4 (Friday), row 1.
        int sira = (ay.get(Calendar.DAY_OF_WEEK) + 5) % 7 + gun - 1;
        float x = (sira % 7 + 0.5f) * takvim.getWidth() / 7f;
        // Row plus 1.5 cell heights: one row for the day names and half a row to reach the cell's
        // centre. x likewise takes the column's centre.
        float y = (sira / 7 + 1.5f) * takvim.getHeightPerDay();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap; the idle afterwards lets the
        // tap's handler run.
        takvim.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        takvim.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the draw detail the fragment starts and returns the draw handed to it. */
    private static CekilisSonucuYeni acilanCekilis(MainActivity main) throws Exception {
        Intent[] acilan = {null};
        // getNextStartedActivity hands out each started intent once, so the wait ends at the first
        // activity started since the last call. The array carries that intent out of the lambda.
        idleUntil(() -> (acilan[0] = shadowOf(main).getNextStartedActivity()) != null);
        return (CekilisSonucuYeni) acilan[0].getSerializableExtra("LOTOSONUC");
    }

    private static void spinnerdanSec(MainActivity main, LotoYeni loto) {
        spinnerdanSecBeklemeden(main, loto);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks loto and lets nothing run yet: what the pick started ends later. */
    private static void spinnerdanSecBeklemeden(MainActivity main, LotoYeni loto) {
        main.findViewById(R.id.spinnerCekilisSonuclariLotoTuru).performClick();
        // The item index comes from LotoFactory.lotolarWMilliPiyango, which the spinner's list is
        // taken to follow.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(LotoFactory.lotolarWMilliPiyango.indexOf(loto));
    }

    @Test
    public void marksTheDrawDaysAndATappedDrawDayOpensThatDraw() throws Exception {
        LotoYeni loto = SuperLoto.getInstance();
        MainActivity main = sonuclariAc(loto);

        assertEquals(loto.getNiceName(), ((TextView) main.findViewById(R.id.spinnerCekilisSonuclariLotoTuru)).getText().toString());
        // Draw days after the last finished draw are not expected to be marked.
        assertEquals(cekilisGunleri(loto, ay(main)), isaretliGunler(main));

        // The previous month lies wholly in the past, so every draw weekday in it is expected.
        takvim(main).scrollLeft();
        Calendar ay = ay(main);
        List<Integer> gunler = cekilisGunleri(loto, ay);
        assertEquals(gunler, isaretliGunler(main));

        // bos is the first day of the month with no draw, e.g. 1, or a later day when the 1st is a
        // draw day. The unchanged dialog count shows the tap opened nothing.
        int bos = 1, diyaloglar = ShadowDialog.getShownDialogs().size();
        while (gunler.contains(bos)) bos++;
        gunuTikla(main, bos); // a day without a draw: nothing happens
        assertEquals(diyaloglar, ShadowDialog.getShownDialogs().size());

        // Not served yet: the download fails and the error dialog shows.
        gunuTikla(main, gunler.get(0));
        idleUntil(() -> acikDiyalog("Bağlantı hatası") != null);
        // Dismissed so the error dialog no longer stands over the calendar.
        acikDiyalog("Bağlantı hatası").dismiss();

        // ay now points at the tapped day, so the number and date served are that draw's.
        ay.set(Calendar.DAY_OF_MONTH, gunler.get(0));
        int no = loto.getCekilisNoOfTarih(ay);
        putCekilis(server, loto, no, ay.get(Calendar.YEAR), cekilisJson(no, Utils.calendarToYYYYMMDD(ay),
                Arrays.asList(1, 2, 3, 4, 5, 6), null, null, 0, "6", 1000000, 1));
        // With the draw served, the same tap now opens the detail with a matching game, number and
        // date.
        gunuTikla(main, gunler.get(0));
        CekilisSonucuYeni cekilis = acilanCekilis(main);
        assertEquals(loto, cekilis.lotoTuru);
        assertEquals(no, cekilis.cekilisNo);
        assertEquals(Utils.calendarToYYYYMMDD(ay), cekilis.cekilisTarihi);
    }

    @Test
    public void milliPiyangoDaysComeFromTheMonthListAfterASpinnerPickAndTamListeOpensTheDraw() throws Exception {
        MilliPiyango mp = MilliPiyango.getInstance();
        MainActivity main = sonuclariAc(mp);
        // Not served yet: the month list cannot be read.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Çekiliş tarihleri indirilemedi."));
        // A failed list leaves no day marked.
        assertEquals(Arrays.asList(), isaretliGunler(main));

        // Format for drawDate as month/day/year. The month and year are filled in now, and %%
        // keeps a %s for the day, e.g. month index 4 gives "05/%s/" followed by the year.
        String ay = String.format("%02d/%%s/%d", ay(main).get(Calendar.MONTH) + 1, ay(main).get(Calendar.YEAR));
        String ayinListesi = "";
        // Four draws on days 9, 19, 27 and 28, numbered 48 to 51. Only the first two carry a
        // drawNumbers array with an entry; the third has an empty array and the fourth null.
        for (String[] cekilis : new String[][]{{"09", "48", "[\"0123456\"]"}, {"19", "49", "[\"1234567\"]"}, {"27", "50", "[]"}, {"28", "51", "null"}}) {
            ayinListesi += (ayinListesi.isEmpty() ? "[" : ",") + "{\"drawDate\":\"" + String.format(ay, cekilis[0])
                    + "\",\"drawnNr\":" + cekilis[1] + ",\"drawNumbers\":" + cekilis[2] + "}";
        }
        // The list is served for the request sonYanitsiz picks, so it answers when the month is
        // read again.
        server.put(MainFragmentTest.sonYanitsiz(server), ayinListesi + "]");
        LotoYeni sansTopu = SansTopu.getInstance();
        // Moving to Şans Topu and back makes the calendar read Milli Piyango's month again, now
        // served.
        spinnerdanSec(main, sansTopu);
        assertEquals(sansTopu.getNiceName(), ((TextView) main.findViewById(R.id.spinnerCekilisSonuclariLotoTuru)).getText().toString());
        assertEquals(cekilisGunleri(sansTopu, ay(main)), isaretliGunler(main));
        spinnerdanSec(main, mp);
        idleUntil(() -> !isaretliGunler(main).isEmpty());
        // Only days 9 and 19 are marked; the entries with an empty or null drawNumbers are not.
        assertEquals(Arrays.asList(9, 19), isaretliGunler(main));

        // The list arrives after the user has moved to the month before: it is not drawn there.
        Calendar oncekiAy = ay(main);
        oncekiAy.add(Calendar.MONTH, -1);
        spinnerdanSec(main, sansTopu);
        // Nothing the pick queued runs before the scroll, so the current month's list completes
        // only after the calendar shows the month before.
        spinnerdanSecBeklemeden(main, mp);
        takvim(main).scrollLeft();
        // Counted before waiting, so only a toast raised after the scroll ends the wait.
        int tostlar = ShadowToast.shownToastCount();
        idleUntil(() -> ShadowToast.shownToastCount() > tostlar); // that month's list is not served
        assertEquals(oncekiAy.get(Calendar.MONTH), ay(main).get(Calendar.MONTH));
        // The current month's days were not drawn onto the month before.
        assertEquals(Arrays.asList(), isaretliGunler(main));
        // Back on the served month, its days are marked again.
        takvim(main).scrollRight();
        idleUntil(() -> !isaretliGunler(main).isEmpty());

        int yil = ay(main).get(Calendar.YEAR);
        // Draw 48 is the one listed on day 9; its first category has one winning entry and its
        // second none.
        putCekilis(server, mp, 48, yil, "{\"number\":48,\"dateDetails\":\"" + String.format(ay, "09") + "\","
                + "\"firstCategoryName\":\"Büyük İkramiye\",\"firstCategoryWinning\":[\"0123456\"],"
                + "\"secondCategoryName\":\"İkinci İkramiye\",\"secondCategoryWinning\":[],\"categories\":[]}");
        gunuTikla(main, 9);
        // A Milli Piyango day opens a dialog rather than the detail. Its positive button reads
        // "Bilet Sorgula", and the negative one opens the draw.
        AlertDialog dialog = (AlertDialog) acikDiyalog("Milli Piyango");
        assertEquals("Bilet Sorgula", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        CekilisSonucuYeni cekilis = acilanCekilis(main);
        assertEquals(mp, cekilis.lotoTuru);
        assertEquals(48, cekilis.cekilisNo);
        // The year the draw was served under comes back on it.
        assertEquals(yil, cekilis.yil);

        // Left while the list is read: it is not drawn on the screen that is gone.
        spinnerdanSec(main, sansTopu);
        // Back is pressed before the list request this pick started has completed.
        spinnerdanSecBeklemeden(main, mp);
        main.onBackPressed();
        // Half a second lets that request end, and the home screen stays the active fragment.
        TestSonuclar.idleFor(500);
        assertEquals(MainFragment.CUSTOM_TAG, main.activeFragment);
    }
}
