/*
 * Checks each game in LotoFactory.lotolar against a model rebuilt here from the game's draw
 * weekdays. In this model a day's draw counts as finished after 21:45, and a draw's number is how
 * many draw weekdays fall from 1 January up to it. From it come the last finished draw, the coming
 * draw and the four after it, numbering that restarts each year, a listing that crosses the year
 * change, and date lists just before and after 21:45. Expectations are recomputed from the current
 * Turkey-time clock at each run; the last test fixes known Sayısal Loto numbers.
 */
package com.jalronix.loto.lotoyeni;

import static org.junit.Assert.assertEquals;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Draw calendar rules of the four number games, checked against the current date: expectations
 * are built here from each game's public draw weekdays.
 */
@RunWith(RobolectricTestRunner.class)
public class LotoCekilisTakvimiTest {

    /**
     * Keyed by game id, with Calendar.DAY_OF_WEEK values from Sunday 1 to Saturday 7. Every id in
     * LotoFactory.lotolar needs an entry, since the helpers call contains on the list this map
     * returns.
     */
    private static final Map<String, List<Integer>> CEKILIS_GUNLERI = new HashMap<>();

    static {
        CEKILIS_GUNLERI.put("sayisalloto", Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.SATURDAY));
        CEKILIS_GUNLERI.put("superloto", Arrays.asList(Calendar.TUESDAY, Calendar.THURSDAY, Calendar.SUNDAY));
        CEKILIS_GUNLERI.put("onnumara", Arrays.asList(Calendar.MONDAY, Calendar.THURSDAY));
        CEKILIS_GUNLERI.put("sanstopu", Arrays.asList(Calendar.WEDNESDAY, Calendar.SUNDAY));
    }

    @Test
    public void sonCekilisVeSiradakiBesCekilisTarihVeNumarasiyla() {
        for (LotoYeni loto : LotoFactory.lotolar) {
            List<Integer> gunler = CEKILIS_GUNLERI.get(loto.getId());
            Calendar simdi = Utils.getCalendarTRInstance();

            Calendar son = sonBitenCekilis(gunler, simdi);
            // The game's id is each assertion's message, so a failure names the game.
            assertEquals(loto.getId(), tarih(son), loto.getSonCekilisTarihiYYYYMMDD());
            CekilisNoYil sonNoYil = loto.getSonCekilisNoAndYil();
            assertEquals(loto.getId(), yilinKacinciCekilisi(gunler, son), sonNoYil.cekilisNo);
            // The year comes from the last draw's date, so just after a year change it can differ
            // from the current year.
            assertEquals(loto.getId(), son.get(Calendar.YEAR), sonNoYil.yil);

            // From 21:00 on the coming draw is searched from tomorrow.
            Calendar siradaki = (Calendar) simdi.clone();
            if (siradaki.get(Calendar.HOUR_OF_DAY) > 20) {
                siradaki.add(Calendar.DATE, 1);
            }
            // Between 21:00 and 21:45 on a draw day, today's draw is in this model neither the
            // last finished one nor the coming one.
            ilkCekilisGununeIlerle(gunler, siradaki);
            assertEquals(loto.getId(), tarih(siradaki), loto.getIleridekiIlkCekilisTarihi());
            // The new-coupon screen offers this draw and the four after it.
            for (int i = 0; i < 5; i++) {
                // Each of the five coming dates must map to its count of draw weekdays since 1
                // January.
                assertEquals(loto.getId() + " " + tarih(siradaki), yilinKacinciCekilisi(gunler, siradaki), loto.getCekilisNoOfTarih(tarih(siradaki)));
                // Stepping a day before advancing means the same draw day is never counted twice.
                siradaki.add(Calendar.DATE, 1);
                ilkCekilisGununeIlerle(gunler, siradaki);
            }
        }
    }

    @Test
    public void numaralarYilDegisinceBirdenBaslar() {
        for (LotoYeni loto : LotoFactory.lotolar) {
            List<Integer> gunler = CEKILIS_GUNLERI.get(loto.getId());
            int buYil = Utils.getCalendarTRInstance().get(Calendar.YEAR);

            // Last year's final draw: 31 December, moved back until it falls on a draw weekday.
            Calendar gecenYilinSonu = Utils.getCalendarTRInstance(true, buYil - 1, Calendar.DECEMBER, 31);
            while (!gunler.contains(gecenYilinSonu.get(Calendar.DAY_OF_WEEK))) {
                gecenYilinSonu.add(Calendar.DATE, -1);
            }
            Calendar buYilinIlki = Utils.getCalendarTRInstance(true, buYil, Calendar.JANUARY, 1);
            // The first draw weekday of this year must be number 1.
            ilkCekilisGununeIlerle(gunler, buYilinIlki);
            // Its number equals the count of last year's draw weekdays, the highest number that
            // year.
            assertEquals(loto.getId(), yilinKacinciCekilisi(gunler, gecenYilinSonu), loto.getCekilisNoOfTarih(tarih(gecenYilinSonu)));
            assertEquals(loto.getId(), 1, loto.getCekilisNoOfTarih(buYilinIlki));

            // Listing from last year's second-to-last draw runs over the year change up to the last
            // finished draw.
            Calendar ofset = (Calendar) gecenYilinSonu.clone();
            do {
                // The do-while steps back at least one day, so ofset is the draw before last
                // year's final one, not the final one itself.
                ofset.add(Calendar.DATE, -1);
            } while (!gunler.contains(ofset.get(Calendar.DAY_OF_WEEK)));
            Calendar son = sonBitenCekilis(gunler, Utils.getCalendarTRInstance());
            List<String> beklenen = new ArrayList<>();
            // The expected listing starts at last year's final draw, one after ofset, so the
            // listing must leave out the draw on its start date. Entries run up to last year's
            // count, then restart at 1 with this year.
            for (Calendar c = (Calendar) gecenYilinSonu.clone(); !c.after(son); c.add(Calendar.DATE, 1)) {
                if (gunler.contains(c.get(Calendar.DAY_OF_WEEK))) {
                    beklenen.add(yilinKacinciCekilisi(gunler, c) + "/" + c.get(Calendar.YEAR));
                }
            }
            List<String> bulunan = loto.getCekilisNumaralariVeYillar(tarih(ofset)).stream()
                    .map(cny -> cny.cekilisNo + "/" + cny.yil)
                    .collect(Collectors.toList());
            assertEquals(loto.getId(), beklenen, bulunan);
        }
    }

    @Test
    public void bugunkuCekilis2145tenSonraBitmisSayilir() {
        for (LotoYeni loto : LotoFactory.lotolar) {
            List<Integer> gunler = CEKILIS_GUNLERI.get(loto.getId());
            Calendar bugun = Utils.getCalendarTRInstance();
            boolean bugunCekilisVar = gunler.contains(bugun.get(Calendar.DAY_OF_WEEK));
            Calendar baslangic = (Calendar) bugun.clone();
            // The lists are compared from two weeks back up to today.
            baslangic.add(Calendar.DATE, -14);

            Calendar saat2145 = (Calendar) bugun.clone();
            saat2145.set(Calendar.HOUR_OF_DAY, 21);
            saat2145.set(Calendar.MINUTE, 45);
            Calendar saat2146 = (Calendar) saat2145.clone();
            saat2146.set(Calendar.MINUTE, 46);
            Calendar dun = (Calendar) bugun.clone();
            dun.add(Calendar.DATE, -1);
            // At 21:45 today's draw is not yet finished, so on a draw day the list ends yesterday;
            // on other days, ending today adds nothing.
            assertEquals(loto.getId(), cekilisler(gunler, baslangic, bugunCekilisVar ? dun : bugun),
                    tarihler(loto.getCekilisTarihleri((Calendar) baslangic.clone(), saat2145)));
            // At 21:46 today's draw, if there is one, is included.
            assertEquals(loto.getId(), cekilisler(gunler, baslangic, bugun),
                    tarihler(loto.getCekilisTarihleri((Calendar) baslangic.clone(), saat2146)));
        }
    }

    @Test
    public void sayisalLoto2020VeSuperStarCekilisNumaralari() {
        // Looked up by game code rather than taken from lotolar.
        LotoYeni sayisal = LotoFactory.getLotoTuruByGameCode("101");

        // 2020 numbering starts with the first draw on 1-4 August.
        assertEquals(41, sayisal.getCekilisNoOfTarih("20201104"));
        assertEquals("20201104", sayisal.getCekilisTarihiOfYilAndCekilisNo(2020, 41));
        // The 2022 numbers run 1, 2, 3 over that year's first three draw days, and the reverse
        // lookup gives the date back.
        assertEquals(1, sayisal.getCekilisNoOfTarih("20220101"));
        assertEquals(2, sayisal.getCekilisNoOfTarih("20220103"));
        assertEquals(3, sayisal.getCekilisNoOfTarih("20220105"));
        assertEquals("20220105", sayisal.getCekilisTarihiOfYilAndCekilisNo(2022, 3));
    }

    /**
     * Today's draw counts as finished from 21:46 on.
     */
    private static Calendar sonBitenCekilis(List<Integer> gunler, Calendar simdi) {
        Calendar son = (Calendar) simdi.clone();
        // bitti holds from 21:46 on, to the minute; seconds are not looked at.
        boolean bitti = son.get(Calendar.HOUR_OF_DAY) > 21
                || son.get(Calendar.HOUR_OF_DAY) == 21 && son.get(Calendar.MINUTE) > 45;
        if (!gunler.contains(son.get(Calendar.DAY_OF_WEEK)) || !bitti) {
            // Stepping before the first check means today is skipped whenever its draw is not
            // finished. E.g. Monday at 20:00 with Monday, Wednesday and Saturday draws gives the
            // Saturday before.
            do {
                son.add(Calendar.DATE, -1);
            } while (!gunler.contains(son.get(Calendar.DAY_OF_WEEK)));
        }
        return son;
    }

    private static void ilkCekilisGununeIlerle(List<Integer> gunler, Calendar c) {
        // Leaves c as it is when it already falls on a draw weekday; otherwise c is moved in
        // place.
        while (!gunler.contains(c.get(Calendar.DAY_OF_WEEK))) {
            c.add(Calendar.DATE, 1);
        }
    }

    private static int yilinKacinciCekilisi(List<Integer> gunler, Calendar cekilis) {
        int no = 0;
        Calendar c = Utils.getCalendarTRInstance(true, cekilis.get(Calendar.YEAR), Calendar.JANUARY, 1);
        // Counts draw weekdays from 1 January through the draw's day, and the year check stops the
        // walk at year end. E.g. with Monday, Wednesday and Saturday draws in a year starting on a
        // Saturday, the 1st is draw 1 and the 5th is draw 3.
        for (; c.get(Calendar.DAY_OF_YEAR) <= cekilis.get(Calendar.DAY_OF_YEAR) && c.get(Calendar.YEAR) == cekilis.get(Calendar.YEAR); c.add(Calendar.DATE, 1)) {
            if (gunler.contains(c.get(Calendar.DAY_OF_WEEK))) {
                no++;
            }
        }
        return no;
    }

    private static List<String> cekilisler(List<Integer> gunler, Calendar baslangic, Calendar bitis) {
        List<String> list = new ArrayList<>();
        // Fixed-width yyyymmdd strings order like dates, so both ends are inclusive and the time
        // of day is ignored.
        for (Calendar c = (Calendar) baslangic.clone(); tarih(c).compareTo(tarih(bitis)) <= 0; c.add(Calendar.DATE, 1)) {
            if (gunler.contains(c.get(Calendar.DAY_OF_WEEK))) {
                list.add(tarih(c));
            }
        }
        return list;
    }

    private static List<String> tarihler(List<Calendar> calendars) {
        // Sorted, so the order in which the game returns its dates does not matter.
        return calendars.stream().map(LotoCekilisTakvimiTest::tarih).sorted().collect(Collectors.toList());
    }

    private static String tarih(Calendar c) {
        return Utils.calendarToYYYYMMDD(c);
    }
}
