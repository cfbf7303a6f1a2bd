/*
 * Background job that brings stored draw results up to date and rebuilds every lottery's
 * statistics from them. doWork goes on only if DBUtils.copyAttachedDatabase reports success. It
 * then downloads, for each lottery in LotoFactory.lotolar, the draws newer than the latest stored
 * one. After that it recomputes each lottery's LotoIstatistik from all its stored draws and
 * replaces the old row. cekilisIstatistikDoldur folds one draw at a time into the statistics,
 * receiving the previous draw's numbers so repeats can be counted. One Firebase Performance trace,
 * held in a field, times the calculation phase. An exception that escapes ends the run, which
 * still reports success.
 */
package com.jalronix.loto.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalronix.loto.database.DBUtils;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.database.entity.istatistik.SayiIstatistik;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatsWorker extends Worker {
    /**
     * Started before the per-lottery loop and stopped after it, so the metrics from doWork and
     * from istatistikleriSifirdanHesaplaVeDByeKaydet land in this one trace.
     */
    private Trace traceDBIstatistikHesapalama = FirebasePerformance.getInstance().newTrace("LOTO_DB_STAT_CALC");

    public StatsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            // When the copy reports failure, neither downloading nor statistics run.
            boolean isDatabaseCopiedSuccessfully = DBUtils.copyAttachedDatabase(getApplicationContext());

            if (isDatabaseCopiedSuccessfully) {
                // Downloads go first so the statistics below already include any draws stored in
                // this run.
                eksikCekilisleriIndirVeKaydet();
                long startTimeOverall;
                traceDBIstatistikHesapalama.start();

                for (LotoYeni loto : LotoFactory.lotolar) {
                    startTimeOverall = Calendar.getInstance().getTimeInMillis();
                    // An exception here skips the remaining lotteries, because it is caught only
                    // around the whole loop.
                    istatistikleriSifirdanHesaplaVeDByeKaydet(loto);
                    // Time spent on this lottery, in milliseconds, added to the total of all.
                    traceDBIstatistikHesapalama.incrementMetric("overall_calc_time", Calendar.getInstance().getTimeInMillis() - startTimeOverall);
                }

                traceDBIstatistikHesapalama.stop();
            }
        } catch (Exception e) {
            // Returning success below means WorkManager will not retry a run that failed here.
            ExceptionUtils.logException(e);
        }

        return Result.success();
    }

    /**
     * For each lottery, downloads the draws after the latest stored one and inserts each with a
     * computed rollover count. Within one lottery, the first result that is not yet complete stops
     * the loop, so it and the draws after it are left for a later run. A draw that throws is
     * logged and skipped, and its later draws are still tried.
     */
    private void eksikCekilisleriIndirVeKaydet() {

        for (LotoYeni loto : LotoFactory.lotolar) {
            CekilisSonucuYeni cekilis = LotoDatabase.getInstance().getCekilisSonucuDao().getKayitliSonCekilis(loto);
            // Null when nothing is stored for this lottery; getCekilisNumaralariVeYillar then
            // receives null.
            String latestDBCekilisDate = cekilis == null ? null : cekilis.cekilisTarihi;

            // Dates are YYYYMMDD strings, so plain string comparison orders them by date, e.g.
            // "20240105" < "20240110".
            if (latestDBCekilisDate != null && latestDBCekilisDate.compareTo(loto.getSonCekilisTarihiYYYYMMDD()) >= 0)
                continue; // latest cekilis is present in the database

            List<CekilisNoYil> missingCekilisNoYils = loto.getCekilisNumaralariVeYillar(latestDBCekilisDate);
            CekilisSonucuYeni downloadedCekilisSonucu;

            for (CekilisNoYil cekilisNoYil : missingCekilisNoYils) {
                // Reset on each pass so the catch block reports "CEKILIS NULL" when the download
                // itself failed, instead of the previous draw's keys.
                downloadedCekilisSonucu = null;

                try {
                    downloadedCekilisSonucu = NetworkUtils.downloadCekilisSonucu(loto, cekilisNoYil.cekilisNo, cekilisNoYil.yil);

                    // Treated as incomplete when the main numbers are empty, or the extra number
                    // is empty for lotteries that draw one, or the superstar is empty for a draw
                    // on or after that lottery's superstar start date.
                    if (downloadedCekilisSonucu.cikanSayilar.isEmpty() || (loto.hasEkstraSayiCekilen() && downloadedCekilisSonucu.numberJolly.isEmpty()) || (loto.hasSuperStar() && downloadedCekilisSonucu.cekilisTarihi.compareTo(loto.getSuperstarStartDate()) >= 0 && downloadedCekilisSonucu.superstar.isEmpty()))
                        break; // Cekilis sonucu henuz belli degil veya eksik

                    int devirSayisi;
                    // The previous draw is looked up by draw number minus one within the same
                    // lottery.
                    CekilisSonucuYeni previousCekilis = LotoDatabase.getInstance().getCekilisSonucuDao().getCekilis(loto, downloadedCekilisSonucu.cekilisNo - 1);

                    // The rollover count is 0 when the top prize was paid (buyukIkramiye > 0).
                    // Otherwise it is the previous draw's count plus one, or 1 when that draw is
                    // not stored; e.g. previous count 3 and no winner gives 4.
                    if (downloadedCekilisSonucu.buyukIkramiye > 0)
                        devirSayisi = 0;
                    else if (previousCekilis != null)
                        devirSayisi = previousCekilis.devirSayisi + 1;
                    else
                        devirSayisi = 1;

                    downloadedCekilisSonucu.devirSayisi = devirSayisi;

                    LotoDatabase.getInstance().getCekilisSonucuDao().insert(downloadedCekilisSonucu);

                } catch (Exception e) {

                    // The lottery id, draw number and year are logged when the result had been
                    // downloaded, to identify the row whose insert failed.
                    if (downloadedCekilisSonucu != null)
                        FirebaseCrashlytics.getInstance().log("eksikCekilisleriIndirVeKaydet() - " + latestDBCekilisDate + " - PRIMARY KEYS(" + loto.getId() + "-" + downloadedCekilisSonucu.cekilisNo + "-" + downloadedCekilisSonucu.yil + ")");
                    else
                        FirebaseCrashlytics.getInstance().log("eksikCekilisleriIndirVeKaydet() - " + latestDBCekilisDate + " - CEKILIS NULL");

                    ExceptionUtils.logException(e);
                }
            }
        }
    }

    /**
     * Builds a new LotoIstatistik for one lottery from every stored draw and swaps it in for the
     * stored one. The delete and insert at the end are reached only if every draw folds in without
     * throwing. A draw missing a required extra or superstar number throws, and the stored
     * statistics then stay as they were.
     */
    private void istatistikleriSifirdanHesaplaVeDByeKaydet(LotoYeni loto) throws Exception {
        LotoIstatistik lotoIstatistik = new LotoIstatistik();
        lotoIstatistik.lotoTuru = loto;

        // One SayiIstatistik per possible number, numbered from 1 by the pre-increment, so number
        // n sits at index n - 1. cekilisIstatistikDoldur indexes the lists this way.
        int i = 0;

        while (i < lotoIstatistik.lotoTuru.getKacSayidanSecilmeli())
            lotoIstatistik.sayilar.add(new SayiIstatistik(++i));

        if (lotoIstatistik.lotoTuru.hasEkstraSayiCekilen()) {
            i = 0;
            while (i < lotoIstatistik.lotoTuru.getKacSayidanSecilmeliEkstra())
                lotoIstatistik.ekstraSayilar.add(new SayiIstatistik(++i));
        }

        if (lotoIstatistik.lotoTuru.hasSuperStar()) {
            i = 0;
            while (i < lotoIstatistik.lotoTuru.getKacSayidanSecilmeliSuperStar())
                lotoIstatistik.superstarSayilar.add(new SayiIstatistik(++i));
        }

        // *****************************************************
        // ISTATISTIK HESAPLAMALARI
        // *****************************************************

        List<Integer> onceminCikanSayilar = new ArrayList<>();
        // -1 means "no previous draw", so the first draw can never count as a repeat; the empty
        // list plays the same role for the main numbers.
        int onceminCikanEkstra = -1;
        int onceminCikanSuperstar = -1;

        // Consecutive elements are treated as consecutive draws, so this list's order decides
        // which draw counts as "previous" and which date ends up as the last one.
        List<CekilisSonucuYeni> tumCekilisler = LotoDatabase.getInstance().getCekilisSonucuDao().getCekilislerByLotoTuru(lotoIstatistik.lotoTuru);

        for (CekilisSonucuYeni cekilis : tumCekilisler) {
            // The previous draw's values are passed before being replaced below, so each draw is
            // compared with the one just before it.
            cekilisIstatistikDoldur(lotoIstatistik, cekilis, onceminCikanSayilar, onceminCikanEkstra, onceminCikanSuperstar);
            onceminCikanSayilar = cekilis.cikanSayilar;

            if (lotoIstatistik.lotoTuru.hasEkstraSayiCekilen())
                onceminCikanEkstra = cekilis.numberJolly.get(0);

            // Draws before the superstar start date leave the previous superstar unchanged, at -1
            // until the first draw that has one.
            if (lotoIstatistik.lotoTuru.hasSuperStar() && cekilis.cekilisTarihi.compareTo(lotoIstatistik.lotoTuru.getSuperstarStartDate()) >= 0) {
                onceminCikanSuperstar = cekilis.superstar.get(0);
            }
        }

        lotoIstatistik.toplamCekilisSayisi = tumCekilisler.size();

        // Turns the running sum of drawn numbers into the mean drawn number. For example, 10 draws
        // of 6 numbers summing to 1,200 give 1200 / (10 * 6) = 20.
        lotoIstatistik.cikanSayilarinOrtalamasi /= (lotoIstatistik.toplamCekilisSayisi * lotoIstatistik.lotoTuru.getCekilisteKacSayiCikiyor());

        long en_cok_beraber_cikanlar_start_time = Calendar.getInstance().getTimeInMillis();

        for (SayiIstatistik sayiIstatistik : lotoIstatistik.sayilar) {
            // A number never drawn has an empty partner map, where max() would yield an empty
            // Optional and get() would throw NoSuchElementException, so it gets (0, 0) instead.
            if (sayiIstatistik.kacKez == 0) {
                sayiIstatistik.enCokBeraberCikan = new SayiIstatistik.EnCokBeraberCikan(0, 0); // sayi daha hic cekilisten cikmadiysa
            } else {
                // Picks the partner number that appeared together with this one in the most draws,
                // with that count.
                Map.Entry<Integer, Integer> maxEntry = sayiIstatistik.beraberCikanSayilarVeCikmaSayilari.entrySet().stream().max(Map.Entry.comparingByValue()).get();
                sayiIstatistik.enCokBeraberCikan = new SayiIstatistik.EnCokBeraberCikan(maxEntry.getKey(), maxEntry.getValue());
            }
        }

        // putMetric sets rather than adds, so the trace keeps the value from the lottery processed
        // most recently.
        traceDBIstatistikHesapalama.putMetric("beraber_cikanlar_calc_time", Calendar.getInstance().getTimeInMillis() - en_cok_beraber_cikanlar_start_time);

        // *****************************************************
        // DATABASE INSERT/UPDATES
        // *****************************************************

        LotoDatabase.getInstance().getIstatistikDao().deleteByLotoTuru(lotoIstatistik.lotoTuru);
        // Delete then insert, so each lottery keeps a single statistics entry.
        LotoDatabase.getInstance().getIstatistikDao().insert(lotoIstatistik);
    }

    /**
     * Folds one draw into the running statistics. It updates the last date, the longest rollover
     * run and the highest prize with its date. It also updates the sum of drawn numbers,
     * per-number counts, last dates, repeats from the previous draw and pair counts. Extra and
     * superstar numbers are handled the same way where the lottery has them.
     */
    private void cekilisIstatistikDoldur(LotoIstatistik lotoIstatistik, CekilisSonucuYeni cekilis, List<Integer> onceminCikanSayilar, int onceminCikanEkstra, int onceminCikanSuperstar) throws Exception {
        // Overwritten on every call, so it ends as the date of the last draw in the list.
        lotoIstatistik.sonKayitliCekilisYYYYMMDD = cekilis.cekilisTarihi;

        if (cekilis.devirSayisi > lotoIstatistik.enFazlaKacHaftaDevretti)
            lotoIstatistik.enFazlaKacHaftaDevretti = cekilis.devirSayisi;

        // A strict comparison, so on equal prizes the earlier draw keeps the record.
        if (cekilis.buyukIkramiye > lotoIstatistik.enYuksekIkramiye) {
            lotoIstatistik.enYuksekIkramiye = cekilis.buyukIkramiye;
            lotoIstatistik.enYuksekIkramiyeTarih = cekilis.cekilisTarihi;
        }

        for (int i : cekilis.cikanSayilar) {
            lotoIstatistik.cikanSayilarinOrtalamasi += i;

            // Number i is at index i - 1; a drawn number outside the lottery's range would throw
            // IndexOutOfBoundsException.
            SayiIstatistik sayiIstatistik = lotoIstatistik.sayilar.get(i - 1);
            sayiIstatistik.enSon = cekilis.cekilisTarihi;
            sayiIstatistik.kacKez++;

            // Counts draws where the number also came up in the directly preceding draw; e.g. 7 in
            // draws 10 and 11 adds one.
            if (onceminCikanSayilar.contains(i))
                sayiIstatistik.ustUste++;

            // For a draw {3, 8, 15}, the partner map of 3 gains one each for 8 and 15, and
            // likewise for 8 and for 15.
            for (int j : cekilis.cikanSayilar) {
                if (i != j)
                    sayiIstatistik.beraberCikanSayilarVeCikmaSayilari.put(j, sayiIstatistik.beraberCikanSayilarVeCikmaSayilari.getOrDefault(j, 0) + 1);
            }
        }

        if (lotoIstatistik.lotoTuru.hasEkstraSayiCekilen()) {
            // A missing extra number ends this lottery's calculation with an exception. Before
            // that, a task is handed to TaskRunner. For the SayisalLotoCilgin lottery only, the
            // task sets a fixed extra number for one specific date and draw number and writes the
            // draw back.
            if (cekilis.numberJolly == null || cekilis.numberJolly.isEmpty()) {

                // The exception below is thrown in this call whatever the task does, so this run
                // drops the lottery's statistics either way.
                new TaskRunner().executeAsync(() -> {
                    if (cekilis.lotoTuru.getId().equals(SayisalLotoCilgin.getInstance().getId())) {
                        if (cekilis.cekilisTarihi.equals("20201104") && cekilis.cekilisNo == 41) {
                            cekilis.numberJolly = Collections.singletonList(60);
                        }

                        LotoDatabase.getInstance().getCekilisSonucuDao().update(cekilis);
                    }
                    return null;
                }, new TaskRunner.Callback<Void>() {
                    @Override
                    public void onBeforeStart() {

                    }

                    @Override
                    public void onComplete(Void result) {

                    }
                });

                FirebaseCrashlytics.getInstance().log(cekilis.lotoTuru.getId() + " - " + cekilis.cekilisTarihi + " - " + cekilis.cekilisNo);
                throw new Exception("Cekilis sonucundan numberJolly gelmedi");
            }

            // The extra number n is counted at index n - 1 of ekstraSayilar, built to
            // getKacSayidanSecilmeliEkstra entries.
            SayiIstatistik sayiIstatistik = lotoIstatistik.ekstraSayilar.get(cekilis.numberJolly.get(0) - 1);
            sayiIstatistik.enSon = cekilis.cekilisTarihi;
            sayiIstatistik.kacKez++;

            if (cekilis.numberJolly.get(0) == onceminCikanEkstra)
                sayiIstatistik.ustUste++;
        }

        // Draws dated before the superstar start date are skipped here entirely, so superstar
        // counts cover only later draws.
        if (lotoIstatistik.lotoTuru.hasSuperStar() && cekilis.cekilisTarihi.compareTo(cekilis.lotoTuru.getSuperstarStartDate()) >= 0) {
            if (cekilis.superstar == null || cekilis.superstar.isEmpty()) {

                // Same pattern as for the extra number: for the SayisalLotoCilgin lottery only,
                // fixed values are filled in for three specific draws and the draw is written
                // back, while this call still throws below.
                new TaskRunner().executeAsync(() -> {
                    if (cekilis.lotoTuru.getId().equals(SayisalLotoCilgin.getInstance().getId())) {
                        if (cekilis.cekilisTarihi.equals("20220101") && cekilis.cekilisNo == 1) {
                            cekilis.superstar = Collections.singletonList(77);
                        } else if (cekilis.cekilisTarihi.equals("20220103") && cekilis.cekilisNo == 2) {
                            cekilis.superstar = Collections.singletonList(46);
                        } else if (cekilis.cekilisTarihi.equals("20220105") && cekilis.cekilisNo == 3) {
                            cekilis.superstar = Collections.singletonList(13);
                        }

                        LotoDatabase.getInstance().getCekilisSonucuDao().update(cekilis);
                    }

                    return null;
                }, new TaskRunner.Callback<Void>() {
                    @Override
                    public void onBeforeStart() {

                    }

                    @Override
                    public void onComplete(Void result) {

                    }
                });

                FirebaseCrashlytics.getInstance().log(cekilis.lotoTuru.getId() + " - " + cekilis.cekilisTarihi + " - " + cekilis.cekilisNo);
                throw new Exception("Cekilis sonucundan superstar gelmedi");
            }

            // The superstar number n is counted at index n - 1 of superstarSayilar.
            SayiIstatistik sayiIstatistik = lotoIstatistik.superstarSayilar.get(cekilis.superstar.get(0) - 1);
            sayiIstatistik.enSon = cekilis.cekilisTarihi;
            sayiIstatistik.kacKez++;

            if (cekilis.superstar.get(0) == onceminCikanSuperstar)
                sayiIstatistik.ustUste++;
        }
    }
}
