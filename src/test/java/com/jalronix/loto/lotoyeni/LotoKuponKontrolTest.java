/*
 * Builds a draw from hand-written JSON through CekilisSonucuDeserializer, builds coupons column by
 * column, and runs the game's kuponKontrolEt over them. It then checks the hit flags and winnings
 * that the call writes back into the coupon. Each test covers one game with a winning coupon of
 * two columns and a losing coupon of one. The column winnings must add up to the coupon's kazanc,
 * and sonuclandi must be set whether or not anything was won.
 */
package com.jalronix.loto.lotoyeni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.network.CekilisSonucuDeserializer;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/**
 * Coupon checks of the four number games against a draw parsed the way NetworkUtils parses it;
 * prizes come from the draw's tables (amounts divided by 1000 on parsing).
 */
@RunWith(RobolectricTestRunner.class)
public class LotoKuponKontrolTest {

    /**
     * Tolerance for comparing prize doubles; the smallest prize checked, 0.02, is well above it.
     */
    private static final double DELTA = 0.001;

    @Test
    public void sayisalLotoJollyVeSuperStar() {
        LotoYeni loto = LotoFactory.getLotoTuruById("sayisalloto");
        CekilisSonucuYeni cekilis = cekilis(loto, "[1,2,3,4,5,6]", "[7]", "[10]",
                "{'numbersMatched':'6','prizeWinner':9000000,'totalWinners':1},"
                        + "{'numbersMatched':'5p1','prizeWinner':300000,'totalWinners':2},"
                        + "{'numbersMatched':'5','prizeWinner':20000,'totalWinners':30},"
                        + "{'numbersMatched':'4','prizeWinner':500,'totalWinners':900}",
                "{'numbersMatched':'5p1','prizeWinner':100000,'totalWinners':1},"
                        + "{'numbersMatched':'4','prizeWinner':2000,'totalWinners':40}");
        // The jackpot is the "6" row's prize: 9000000 / 1000 = 9000.
        assertEquals(9000, cekilis.buyukIkramiye, DELTA);

        // 5 + jolly with the SuperStar; 4 + jolly pays as 4, as the table has no "4p1" row.
        Kupon kazanan = kupon(loto, kolon(superstar(10), 1, 2, 3, 4, 5, 7), kolon(superstar(11), 1, 2, 3, 4, 7, 8));
        loto.kuponKontrolEt(kazanan, cekilis);
        Kolon ilkKolon = kazanan.kolonlar.get(0);
        assertTrue(ilkKolon.oynananSayilar.get(0).tuttu);
        // A jolly hit is flagged only as tuttuAsJolly, never also as a plain hit.
        assertTrue(ilkKolon.oynananSayilar.get(5).tuttuAsJolly);
        assertFalse(ilkKolon.oynananSayilar.get(5).tuttu);
        assertTrue(ilkKolon.oynananSuperstar.tuttu);
        // 1, 2, 3, 4 and 5 hit, and 7 is the jolly, so the "5p1" row pays 300000 / 1000 = 300.
        // SuperStar 10 also hits and adds the SuperStar table's "5p1" row, 100000 / 1000 = 100.
        assertEquals(300 + 100, ilkKolon.kazanc, DELTA);
        assertFalse(kazanan.kolonlar.get(1).oynananSuperstar.tuttu);
        // Here 1, 2, 3 and 4 hit plus the jolly, so the "4" row pays 500 / 1000 = 0.5. SuperStar
        // 11 misses, so the SuperStar table's "4" row (2000 / 1000 = 2) is not added.
        assertEquals(0.5, kazanan.kolonlar.get(1).kazanc, DELTA);
        // The coupon's total is the sum of its columns: 400 + 0.5.
        assertEquals(400.5, kazanan.kazanc, DELTA);
        assertTrue(kazanan.sonuclandi);

        // Only 1 and 2 hit, which matches no row. The column starts with drawn numbers and ends
        // with undrawn ones, as assertKaybetti expects.
        Kupon kaybeden = kupon(loto, kolon(superstar(11), 1, 2, 40, 41, 42, 43));
        loto.kuponKontrolEt(kaybeden, cekilis);
        assertKaybetti(kaybeden);
    }

    @Test
    public void sansTopuArtiTop() {
        LotoYeni loto = LotoFactory.getLotoTuruById("sanstopu");
        // No SuperStar is drawn and no SuperStar table is given; an empty string becomes an empty
        // array in the JSON.
        CekilisSonucuYeni cekilis = cekilis(loto, "[1,2,3,4,5]", "[9]", "[]",
                "{'numbersMatched':'5p1','prizeWinner':4000000,'totalWinners':1},"
                        + "{'numbersMatched':'4p1','prizeWinner':8000,'totalWinners':12},"
                        + "{'numbersMatched':'4','prizeWinner':1000,'totalWinners':80},"
                        + "{'numbersMatched':'1p1','prizeWinner':20,'totalWinners':5000}",
                "");
        assertEquals(4000, cekilis.buyukIkramiye, DELTA);

        Kupon kazanan = kupon(loto, kolon(ekstra(9), 1, 2, 3, 4, 30), kolon(ekstra(9), 1, 30, 31, 32, 33));
        loto.kuponKontrolEt(kazanan, cekilis);
        assertTrue(kazanan.kolonlar.get(0).oynananEkstraSayi.tuttu);
        // 1, 2, 3 and 4 plus the "+" ball 9 take the "4p1" row: 8000 / 1000 = 8.
        assertEquals(8, kazanan.kolonlar.get(0).kazanc, DELTA);
        // A single hit still pays when the "+" ball matches, through the "1p1" row: 20 / 1000 =
        // 0.02.
        assertEquals(0.02, kazanan.kolonlar.get(1).kazanc, DELTA);
        assertEquals(8.02, kazanan.kazanc, DELTA);
        assertTrue(kazanan.sonuclandi);

        // The "+" ball comes from its own pool: a main number equal to it is no jolly hit.
        Kupon kaybeden = kupon(loto, kolon(ekstra(8), 1, 2, 9, 31, 32));
        loto.kuponKontrolEt(kaybeden, cekilis);
        assertFalse(kaybeden.kolonlar.get(0).oynananSayilar.get(2).tuttuAsJolly);
        assertFalse(kaybeden.kolonlar.get(0).oynananEkstraSayi.tuttu);
        assertKaybetti(kaybeden);
    }

    @Test
    public void onNumaraSifirBilenDeKazanir() {
        LotoYeni loto = LotoFactory.getLotoTuruById("onnumara");
        // The numbers 1 to 22 are drawn, and the "0" row pays a column that hits none of them.
        CekilisSonucuYeni cekilis = cekilis(loto, "[1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22]", "[]", "[]",
                "{'numbersMatched':'10','prizeWinner':600000,'totalWinners':1},"
                        + "{'numbersMatched':'7','prizeWinner':3000,'totalWinners':90},"
                        + "{'numbersMatched':'0','prizeWinner':4000,'totalWinners':70}",
                "");
        assertEquals(600, cekilis.buyukIkramiye, DELTA);

        Kupon kazanan = kupon(loto, kolon(null, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80), kolon(null, 1, 2, 3, 4, 5, 6, 7, 71, 72, 73));
        loto.kuponKontrolEt(kazanan, cekilis);
        // 71 to 80 hit nothing, so the column takes the "0" row: 4000 / 1000 = 4.
        assertEquals(4, kazanan.kolonlar.get(0).kazanc, DELTA);
        // 1 to 7 are seven hits, so the column takes the "7" row: 3000 / 1000 = 3.
        assertEquals(3, kazanan.kolonlar.get(1).kazanc, DELTA);
        assertEquals(7, kazanan.kazanc, DELTA);

        // Three hits match no row of this table.
        Kupon kaybeden = kupon(loto, kolon(null, 1, 2, 3, 71, 72, 73, 74, 75, 76, 77));
        loto.kuponKontrolEt(kaybeden, cekilis);
        assertKaybetti(kaybeden);
    }

    @Test
    public void superLotoAltiBilenBuyukIkramiye() {
        LotoYeni loto = LotoFactory.getLotoTuruById("superloto");
        CekilisSonucuYeni cekilis = cekilis(loto, "[1,2,3,4,5,6]", "[]", "[]",
                "{'numbersMatched':'6','prizeWinner':7000000,'totalWinners':1},"
                        + "{'numbersMatched':'3','prizeWinner':30000,'totalWinners':4000}",
                "");
        assertEquals(7000, cekilis.buyukIkramiye, DELTA);

        Kupon kazanan = kupon(loto, kolon(null, 1, 2, 3, 4, 5, 6), kolon(null, 1, 2, 3, 50, 51, 52));
        loto.kuponKontrolEt(kazanan, cekilis);
        // All six hit, so the "6" row pays 7000000 / 1000 = 7000, the same amount as
        // buyukIkramiye.
        assertEquals(7000, kazanan.kolonlar.get(0).kazanc, DELTA);
        // Three hits take the "3" row: 30000 / 1000 = 30.
        assertEquals(30, kazanan.kolonlar.get(1).kazanc, DELTA);
        assertEquals(7030, kazanan.kazanc, DELTA);

        Kupon kaybeden = kupon(loto, kolon(null, 1, 2, 50, 51, 52, 53));
        loto.kuponKontrolEt(kaybeden, cekilis);
        assertKaybetti(kaybeden);
    }

    /**
     * Checks a losing coupon: it is settled, with zero winnings in total and in every column. Each
     * column's first number hit and its last did not, so matching ran and the loss comes from too
     * few hits.
     */
    private static void assertKaybetti(Kupon kupon) {
        assertTrue(kupon.sonuclandi);
        assertEquals(0, kupon.kazanc, DELTA);
        for (Kolon kolon : kupon.kolonlar) {
            assertEquals(0, kolon.kazanc, DELTA);
            assertTrue(kolon.oynananSayilar.get(0).tuttu);
            assertFalse(kolon.oynananSayilar.get(kolon.oynananSayilar.size() - 1).tuttu);
        }
    }

    private static CekilisSonucuYeni cekilis(LotoYeni loto, String cikanSayilar, String jolly, String superstar,
                                             String tablo, String tabloSuperstar) {
        // The JSON is written with single quotes and then swapped to double quotes. Tables are
        // pasted inside [], so an empty string gives an empty array. The jackpot, draw number and
        // date are fixed values that no test here checks.
        String json = ("{'winningNumber':" + cikanSayilar + ",'numberJolly':" + jolly + ",'superstar':" + superstar
                + ",'tableResult':[" + tablo + "],'tableResultSuperstar':[" + tabloSuperstar + "]"
                + ",'jackpot':12000000,'number':51,'dateDetails':'12/16/2026'}").replace('\'', '"');
        // The deserializer is built for the same game whose kuponKontrolEt later checks coupons
        // against this result.
        return new GsonBuilder()
                .registerTypeAdapter(CekilisSonucuYeni.class, new CekilisSonucuDeserializer(loto.getId()))
                .create()
                .fromJson(json, CekilisSonucuYeni.class);
    }

    /**
     * Columns are added in the order passed, so kolonlar.get(0) is the first one given.
     */
    private static Kupon kupon(LotoYeni loto, Kolon... kolonlar) {
        Kupon kupon = new Kupon();
        kupon.lotoTuru = loto;
        for (Kolon kolon : kolonlar) {
            kupon.kolonlar.add(kolon);
        }
        return kupon;
    }

    /**
     * ekSayi is the column's played extra number or SuperStar, set by the two helpers below.
     */
    private static Kolon kolon(Consumer<Kolon> ekSayi, int... sayilar) {
        Kolon kolon = new Kolon();
        for (int sayi : sayilar) {
            // Numbers are added in the order given; the tests read index 0 and the last index as
            // the first and last numbers passed.
            kolon.sayiEkle(sayi);
        }
        // A null here leaves the column with no extra number or SuperStar, as the On Numara and
        // Süper Loto columns are built.
        if (ekSayi != null) {
            ekSayi.accept(kolon);
        }
        return kolon;
    }

    private static Consumer<Kolon> superstar(int sayi) {
        // Each accept call creates its own Sayi, so the tuttu flag set on it belongs to that
        // column alone.
        return kolon -> kolon.oynananSuperstar = new Sayi(sayi);
    }

    private static Consumer<Kolon> ekstra(int sayi) {
        return kolon -> kolon.oynananEkstraSayi = new Sayi(sayi);
    }
}
