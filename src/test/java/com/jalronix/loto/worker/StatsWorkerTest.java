package com.jalronix.loto.worker;

import static com.jalronix.loto.TestSonuclar.cekilisJson;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static com.jalronix.loto.TestSonuclar.putCekilis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jalronix.loto.activity.LandingActivity;
import com.jalronix.loto.database.DBUtils;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.database.entity.istatistik.SayiIstatistik;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.SansTopu;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The statistics job as the launcher starts it: LandingActivity enqueues StatsWorker, which copies
 * the seed database, downloads the draws missing since the newest stored one and rebuilds every
 * game's statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsWorkerTest {

    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    /** Runs a database call off the main thread, as Room requires, and waits for it. */
    public static <T> T db(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        idleUntil(task::isDone);
        return task.get();
    }

    /** A draw as the app stores it, dated by the game's own calendar. */
    public static CekilisSonucuYeni cekilis(LotoYeni loto, CekilisNoYil no, List<Integer> sayilar, Integer jolly,
                                           Integer superstar, double ikramiye, int devir) {
        CekilisSonucuYeni c = new CekilisSonucuYeni();
        c.lotoTuru = loto;
        c.cekilisNo = no.cekilisNo;
        c.yil = no.yil;
        c.cekilisTarihi = loto.getCekilisTarihiOfYilAndCekilisNo(no.yil, no.cekilisNo);
        c.cikanSayilar = sayilar;
        c.numberJolly = jolly == null ? Collections.emptyList() : Collections.singletonList(jolly);
        c.superstar = superstar == null ? Collections.emptyList() : Collections.singletonList(superstar);
        c.sonuclar = new ArrayList<>();
        c.sonuclarSuperstar = new ArrayList<>();
        c.buyukIkramiye = ikramiye;
        c.devirSayisi = devir;
        return c;
    }

    /** Stores the draws over the copied seed database, then starts the app and waits for the job. */
    public static void storeAndRunStatsWorker(List<CekilisSonucuYeni> kayitlilar) throws Exception {
        db(() -> {
            DBUtils.copyAttachedDatabase(RuntimeEnvironment.getApplication());
            for (CekilisSonucuYeni c : kayitlilar) LotoDatabase.getInstance().getCekilisSonucuDao().insert(c);
            return null;
        });
        Robolectric.buildActivity(LandingActivity.class, new Intent()).setup();
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        idleUntil(() -> workManager.getWorkInfosForUniqueWork("LOTO_STAT_WORK").get().get(0).getState() == WorkInfo.State.SUCCEEDED);
    }

    /** The newest finished draws of each game but the first, so that only that one has draws missing. */
    public static List<CekilisSonucuYeni> digerOyunlarinSonCekilisleri() {
        List<CekilisSonucuYeni> list = new ArrayList<>();
        for (LotoYeni loto : LotoFactory.lotolar.subList(1, LotoFactory.lotolar.size())) {
            List<CekilisNoYil> hepsi = loto.getCekilisNumaralariVeYillar(null);
            List<Integer> sayilar = new ArrayList<>();
            for (int i = 1; i <= loto.getCekilisteKacSayiCikiyor(); i++) sayilar.add(i);
            list.add(cekilis(loto, hepsi.get(hepsi.size() - 1), sayilar, loto.hasEkstraSayiCekilen() ? 1 : null, null, 0, 0));
        }
        return list;
    }

    @Test
    public void downloadsTheMissingDrawsAndRebuildsTheStatistics() throws Exception {
        LotoYeni loto = SayisalLotoCilgin.getInstance();
        List<CekilisNoYil> hepsi = loto.getCekilisNumaralariVeYillar(null);
        int n = hepsi.size();
        CekilisNoYil d0 = hepsi.get(n - 5), d1 = hepsi.get(n - 4), d2 = hepsi.get(n - 3), d3 = hepsi.get(n - 2), d4 = hepsi.get(n - 1);
        // An older draw of an earlier year, with none of the draw numbers looked up for a rollover.
        CekilisNoYil eski = null;
        for (CekilisNoYil c : hepsi) {
            if (eski == null && c.yil < d0.yil && c.cekilisNo != d0.cekilisNo && c.cekilisNo != d2.cekilisNo && c.cekilisNo != d3.cekilisNo) eski = c;
        }

        List<CekilisSonucuYeni> kayitlilar = digerOyunlarinSonCekilisleri();
        kayitlilar.add(cekilis(loto, eski, Arrays.asList(1, 2, 3, 4, 5, 6), 7, 8, 5000, 0));
        kayitlilar.add(cekilis(loto, d0, Arrays.asList(1, 2, 3, 10, 11, 12), 13, 14, 0, 2));
        // d1 and d3 without a jackpot winner, d2 not on the server (404), d4 won.
        putCekilis(server, loto, d1.cekilisNo, d1.yil, cekilisJson(d1.cekilisNo, tarih(loto, d1), Arrays.asList(1, 2, 20, 21, 22, 23), 7, 8, 1000000, "6", 0, 0));
        putCekilis(server, loto, d3.cekilisNo, d3.yil, cekilisJson(d3.cekilisNo, tarih(loto, d3), Arrays.asList(1, 30, 31, 32, 33, 34), 7, 8, 2000000, "6", 0, 0));
        putCekilis(server, loto, d4.cekilisNo, d4.yil, cekilisJson(d4.cekilisNo, tarih(loto, d4), Arrays.asList(1, 2, 40, 41, 42, 43), 50, 8, 0, "6", 9000000000.0, 1));

        // Şans Topu's next draw on the server lacks its jolly (not complete yet): downloading stops there.
        LotoYeni sansTopu = SansTopu.getInstance();
        List<CekilisNoYil> st = sansTopu.getCekilisNumaralariVeYillar(null);
        CekilisNoYil s1 = st.get(st.size() - 2), s2 = st.get(st.size() - 1);
        kayitlilar.removeIf(c -> c.lotoTuru == sansTopu);
        kayitlilar.add(cekilis(sansTopu, st.get(st.size() - 3), Arrays.asList(1, 2, 3, 4, 5), 1, null, 0, 0));
        putCekilis(server, sansTopu, s1.cekilisNo, s1.yil, cekilisJson(s1.cekilisNo, tarih(sansTopu, s1), Arrays.asList(1, 2, 3, 4, 5), null, null, 0, "5p1", 0, 0));
        putCekilis(server, sansTopu, s2.cekilisNo, s2.yil, cekilisJson(s2.cekilisNo, tarih(sansTopu, s2), Arrays.asList(1, 2, 3, 4, 5), 2, null, 0, "5p1", 0, 0));

        storeAndRunStatsWorker(kayitlilar);
        // Every other game was up to date or stopped: each has its one draw and its statistics.
        for (LotoYeni diger : LotoFactory.lotolar.subList(1, 4)) {
            assertEquals(diger.getId(), 1, db(() -> LotoDatabase.getInstance().getCekilisSonucuDao().getCekilislerByLotoTuru(diger)).size());
            assertEquals(diger.getId(), 1, db(() -> LotoDatabase.getInstance().getIstatistikDao().getLotoIstatistikByLotoTuru(diger)).toplamCekilisSayisi);
        }

        // The draw that failed to download (404) was asked for twice, then at the fallback, and skipped.
        String d2Adresi = ResultsServer.key("GET", loto.getMPCekilisSonucURL(d2.cekilisNo, d2.yil));
        List<String> yanitsizlar = server.getUnanswered();
        assertEquals(Arrays.asList(d2Adresi, d2Adresi), yanitsizlar.subList(0, 2));
        assertEquals(3, yanitsizlar.size());
        assertTrue(yanitsizlar.get(2), yanitsizlar.get(2).startsWith("POST ") && yanitsizlar.get(2).endsWith("?loto=" + loto.getId() + "&no=" + d2.cekilisNo + "&year=" + d2.yil));
        List<CekilisSonucuYeni> cekilisler = db(() -> LotoDatabase.getInstance().getCekilisSonucuDao().getCekilislerByLotoTuru(loto));
        List<String> tarihler = new ArrayList<>();
        for (CekilisSonucuYeni c : cekilisler) tarihler.add(c.cekilisTarihi);
        assertEquals(Arrays.asList(tarih(loto, eski), tarih(loto, d0), tarih(loto, d1), tarih(loto, d3), tarih(loto, d4)), tarihler);
        // The first draw of a year has no previous draw, so its rollover count starts at 1.
        int devirD1 = d1.cekilisNo == 1 ? 1 : 3;
        assertEquals(devirD1, cekilisler.get(2).devirSayisi);
        assertEquals(1, cekilisler.get(3).devirSayisi);
        assertEquals(0, cekilisler.get(4).devirSayisi);

        LotoIstatistik ist = db(() -> LotoDatabase.getInstance().getIstatistikDao().getLotoIstatistikByLotoTuru(loto));
        assertEquals(5, ist.toplamCekilisSayisi);
        assertEquals(Math.max(2, devirD1), ist.enFazlaKacHaftaDevretti);
        assertEquals(9000000, ist.enYuksekIkramiye, 0.001);
        assertEquals(tarih(loto, d4), ist.enYuksekIkramiyeTarih);
        assertEquals(tarih(loto, d4), ist.sonKayitliCekilisYYYYMMDD);
        assertEquals(479 / 30.0, ist.cikanSayilarinOrtalamasi, 0.0001);
        SayiIstatistik bir = ist.sayilar.get(0), iki = ist.sayilar.get(1), doksan = ist.sayilar.get(89);
        assertEquals("5 4 " + tarih(loto, d4) + " 2 4", bir.kacKez + " " + bir.ustUste + " " + bir.enSon + " " + bir.enCokBeraberCikan.sayi + " " + bir.enCokBeraberCikan.kacKez);
        assertEquals("4 2 1 4", iki.kacKez + " " + iki.ustUste + " " + iki.enCokBeraberCikan.sayi + " " + iki.enCokBeraberCikan.kacKez);
        assertEquals("0 0 0", doksan.kacKez + " " + doksan.enCokBeraberCikan.sayi + " " + doksan.enCokBeraberCikan.kacKez);
        assertEquals("3 1", ist.ekstraSayilar.get(6).kacKez + " " + ist.ekstraSayilar.get(6).ustUste);
        // The 2020 draw is older than SuperStar, so its 8 does not count.
        assertEquals("3 2", ist.superstarSayilar.get(7).kacKez + " " + ist.superstarSayilar.get(7).ustUste);
    }

    private static String tarih(LotoYeni loto, CekilisNoYil no) {
        return loto.getCekilisTarihiOfYilAndCekilisNo(no.yil, no.cekilisNo);
    }
}
