package com.jalronix.loto.lotoyeni;

import com.jalronix.loto.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Draw calendar of a number game, computed from its draw weekdays: every draw from the game's
 * first draw up to ILERI_GUN_SAYISI days past today (Turkey zone). Draw numbers restart at 1 with
 * each year's first draw; in the first year they start with the game's first draw. The result is
 * cached and computed again once the date has moved on. Each game keeps its calendar in a static
 * field, so it never travels with a serialised game.
 */
final class CekilisTakvimi {

    /**
     * Far enough ahead for the five coming draws the new-coupon screen offers.
     */
    private static final int ILERI_GUN_SAYISI = 60;

    private final List<Integer> cekilisGunleri;
    private final int ilkCekilisYili;
    private final int ilkCekilisAyi;
    private final int ilkCekilisGunu;

    private int hesaplananGunYYYYMMDD = -1;
    private Map<Integer, Integer> cekilisNumaralari;
    private List<Integer> cekilisTarihleriSirali;

    /**
     * ay is 0-based, as in Calendar.
     */
    CekilisTakvimi(List<Integer> cekilisGunleri, int yil, int ay, int gun) {
        this.cekilisGunleri = cekilisGunleri;
        this.ilkCekilisYili = yil;
        this.ilkCekilisAyi = ay;
        this.ilkCekilisGunu = gun;
    }

    Calendar getIlkCekilisTarihi() {
        return Utils.getCalendarTRInstance(true, ilkCekilisYili, ilkCekilisAyi, ilkCekilisGunu);
    }

    synchronized Map<Integer, Integer> getCekilisNumaralari() {
        hesaplaGerekirse();
        return cekilisNumaralari;
    }

    synchronized List<Integer> getCekilisTarihleriSirali() {
        hesaplaGerekirse();
        return cekilisTarihleriSirali;
    }

    private void hesaplaGerekirse() {
        Calendar bitis = Utils.getCalendarTRInstance();
        int bugun = Utils.calendarToYYYYMMDDINT(bitis);
        if (bugun == hesaplananGunYYYYMMDD) {
            return;
        }
        bitis.add(Calendar.DATE, ILERI_GUN_SAYISI);
        int bitisTarihi = Utils.calendarToYYYYMMDDINT(bitis);

        // New objects each time, so a caller still holding the previous map is not affected.
        Map<Integer, Integer> numaralar = new LinkedHashMap<>();
        List<Integer> sirali = new ArrayList<>();
        Calendar c = getIlkCekilisTarihi();
        int yil = c.get(Calendar.YEAR);
        int cekilisNo = 0;
        for (int tarih = Utils.calendarToYYYYMMDDINT(c); tarih <= bitisTarihi; c.add(Calendar.DATE, 1), tarih = Utils.calendarToYYYYMMDDINT(c)) {
            if (!cekilisGunleri.contains(c.get(Calendar.DAY_OF_WEEK))) {
                continue;
            }
            if (c.get(Calendar.YEAR) != yil) {
                yil = c.get(Calendar.YEAR);
                cekilisNo = 0;
            }
            numaralar.put(tarih, ++cekilisNo);
            sirali.add(tarih);
        }

        cekilisNumaralari = numaralar;
        cekilisTarihleriSirali = sirali;
        hesaplananGunYYYYMMDD = bugun;
    }
}
