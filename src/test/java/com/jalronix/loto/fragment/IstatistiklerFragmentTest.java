/*
 * Tests the statistics screen inside MainActivity. The first test builds six draws for
 * SayisalLotoCilgin, stores them and runs the stats worker through StatsWorkerTest helpers. It
 * then opens the screen from the navigation sheet and reads each of the three ViewPager tabs
 * through the fragment the adapter holds for it. It also changes the sort spinner, opens a
 * number's detail dialog, switches game and follows "all draws" to SonuclarFragment. The second
 * test runs with no statistics stored and expects an error dialog whose positive button opens the
 * results calendar. Every figure asserted follows from the draws built here, so editing them means
 * editing the expected texts too.
 */
package com.jalronix.loto.fragment;

import static com.jalronix.loto.TestSonuclar.navigasyondanSec;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static com.jalronix.loto.worker.StatsWorkerTest.cekilis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.jalronix.loto.R;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.lotoyeni.SuperLoto;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;
import com.jalronix.loto.utils.Utils;
import com.jalronix.loto.worker.StatsWorkerTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The statistics screen, opened from the navigation sheet's "İstatistikler". */
@RunWith(RobolectricTestRunner.class)
public class IstatistiklerFragmentTest {

    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    @Test
    public void showsTheStatisticsOfTheChosenGameInItsThreeTabs() throws Exception {
        LotoYeni loto = SayisalLotoCilgin.getInstance();
        // Every draw number and year of the game. The test takes the last six of these for its
        // draws.
        List<CekilisNoYil> hepsi = loto.getCekilisNumaralariVeYillar(null);
        List<CekilisSonucuYeni> kayitlilar = StatsWorkerTest.digerOyunlarinSonCekilisleri();
        // The six newest draws: 7 in each, 8 beside it in the first four; the jackpot won in the fourth.
        double[] ikramiyeler = {1000, 0, 0, 5000000, 0, 250000};
        // The largest rollover among these is 2, which is why the general tab shows "2 hafta".
        int[] devirler = {0, 1, 2, 0, 1, 0};
        List<String> tarihler = new ArrayList<>();
        for (int k = 0; k < 6; k++) {
            // First number of each run of consecutive numbers: 1, 11, 21, 31, 41, 51.
            int ilk = 10 * k + 1;
            // The number sums are 25, 65, 105 and 145 for k=0 to 3, and 222 and 272 for k=4 and 5.
            // That gives 834 over 36 numbers, the average checked later.
            List<Integer> sayilar = k < 4 ? Arrays.asList(7, 8, ilk, ilk + 1, ilk + 2, ilk + 3) : Arrays.asList(7, ilk, ilk + 1, ilk + 2, ilk + 3, ilk + 4);
            // Uses the six newest draw slots, oldest first, so k=5 is the newest. The 10 and 20
            // appear later as the draw's two extra numbers, "+ 10 + 20(SS)".
            CekilisSonucuYeni c = cekilis(loto, hepsi.get(hepsi.size() - 6 + k), sayilar, 10, 20, ikramiyeler[k], devirler[k]);
            kayitlilar.add(c);
            tarihler.add(c.cekilisTarihi);
        }
        // Stored and computed before MainActivity is built, so the screen finds statistics already
        // there.
        StatsWorkerTest.storeAndRunStatsWorker(kayitlilar);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        IstatistiklerFragment ekran = istatistikleriAc(main);
        ViewPager pager = ekran.getView().findViewById(R.id.viewPagerIstatistik);
        // The adapter is set only once the statistics have loaded.
        idleUntil(() -> pager.getAdapter() != null);

        // GENEL
        View genel = sayfa(ekran, 0);
        // Counts only this game's six draws, not the other games' stored draws.
        assertEquals("6", metin(genel, R.id.textViewIstatistikCekilisSayisi));
        assertEquals("2 hafta", metin(genel, R.id.textViewIstatistikDevir));
        // The largest jackpot is 5,000,000, from the fourth draw (k=3), shown with that draw's
        // date.
        assertEquals("₺5.000.000,00 (" + Utils.formatYYYYMMDDtoNice(tarihler.get(3)) + ")", metin(genel, R.id.textViewIstatistikIkramiye));
        assertEquals("23,17", metin(genel, R.id.textViewIstatistikSayiOrtalama)); // 834 / 36
        // The chart keeps its data in a private field, which is read by reflection.
        LineData grafik = ReflectionHelpers.getField(genel.findViewById(R.id.chartIstatistikIkramiyeler), "data");
        List<Float> sonBes = new ArrayList<>();
        for (Entry e : grafik.getDataSets().get(0).getEntries()) sonBes.add(e.getY());
        // The last five jackpots, oldest first: ikramiyeler[1] to ikramiyeler[5].
        assertEquals(Arrays.asList(0f, 0f, 5000000f, 0f, 250000f), sonBes);

        // SAYILAR: sorted by how often drawn, then by the partner drawn most often with them (a stable sort).
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View sayilar = sayfa(ekran, 1);
        // Option 1 sorts by how often a number was drawn: 7 is in 6 of 6 draws (%100) and 8 is in
        // 4 of 6 (%66.67).
        sirala(sayilar, R.id.spinnerIstatistiklerSiralamaSayilar, 1);
        RecyclerView liste = sayilar.findViewById(R.id.recylerViewIstatistikSayilar);
        assertEquals("7 x6 kez (%100)", satir(liste, 0));
        assertEquals("8 x4 kez (%66.67)", satir(liste, 1));
        // Option 5 sorts by the most frequent partner: 7 was drawn with 8 four times.
        sirala(sayilar, R.id.spinnerIstatistiklerSiralamaSayilar, 5);
        assertEquals("7 '8' ile (4 kez)", satir(liste, 0));
        // Tapping a row opens the number's detail dialog, which the next assertion reads as
        // ShadowDialog's latest dialog.
        liste.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog detay = ShadowDialog.getLatestDialog();
        // Five detail fields joined by spaces. The last-seen date is the newest draw's (k=5),
        // which contains 7.
        assertEquals("7 x6 (%100) " + Utils.formatYYYYMMDDtoNice(tarihler.get(5)) + " x5 8 (x4)",
                metin(detay, R.id.textViewIstatistikSayiDetaySayi) + " " + metin(detay, R.id.textViewIstatistikSayiDetayKacKere) + " "
                        + metin(detay, R.id.textViewIstatistikSayiDetayEnSon) + " " + metin(detay, R.id.textViewIstatistikSayiDetayUstUste) + " "
                        + metin(detay, R.id.textViewIstatistikSayiDetayBeraber));
        ((AlertDialog) detay).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The jolly and SuperStar grids behind their switch buttons.
        assertEquals(90, ((RecyclerView) sayilar.findViewById(R.id.recylerViewIstatistikSayilarEkstra)).getAdapter().getItemCount());
        assertEquals(90, ((RecyclerView) sayilar.findViewById(R.id.recylerViewIstatistikSayilarSuperstar)).getAdapter().getItemCount());

        // ÇEKİLİŞLER: the five newest draws, newest first.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cekilisler = sayfa(ekran, 2).findViewById(R.id.recylerViewIstatistikCekilisler);
        // Five rows even though six draws are stored for this game.
        assertEquals(5, cekilisler.getAdapter().getItemCount());
        // The first row is the newest draw, k=5: 7 and 51 to 55, plus the extra numbers 10 and 20.
        assertEquals(Utils.formatYYYYMMDDtoNice(tarihler.get(5)) + " tarihli çekiliş sonucu 7 - 51 - 52 - 53 - 54 - 55 + 10 + 20(SS)",
                metin(cekilisler.getChildAt(0), R.id.textViewIstatistikCekilisTarih) + " " + metin(cekilisler.getChildAt(0), R.id.textViewIstatistikCekilisSayilar));

        // Another game from the spinner: its statistics, and its results from "all draws".
        ekran.getView().findViewById(R.id.spinnerIstatistiklerLotoTuru).performClick();
        // Picks index 1 in the game list, which the final check expects to be SuperLoto.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Switching game resets the pager to its first tab and rebuilds its page. The test waits
        // for a view other than the old general page.
        idleUntil(() -> pager.getCurrentItem() == 0 && sayfa(ekran, 0) != genel);
        // SuperLoto has a single stored draw, taken from the other games' draws.
        assertEquals("1", metin(sayfa(ekran, 0), R.id.textViewIstatistikCekilisSayisi));
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // "All draws" opens the results calendar set to the game chosen on the statistics screen.
        sayfa(ekran, 2).findViewById(R.id.buttonIstatistikTumCekilisler).performClick();
        sonuclarAcildi(main, SuperLoto.getInstance());
    }

    @Test
    public void withoutStatisticsShowsTheErrorAndThenTheResultsCalendar() throws Exception {
        // The statistics job has not run yet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The main screen's own error dialog comes first, once its downloads have failed.
        idleUntil(() -> MainFragmentTest.kartlar(main).getChildCount() > 0);
        istatistikleriAc(main);
        // Waits for the statistics screen's own error dialog, which shows up after the main
        // screen's dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog hata = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leads to the results calendar for the default game,
        // SayisalLotoCilgin.
        hata.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sonuclarAcildi(main, SayisalLotoCilgin.getInstance());
    }

    private static IstatistiklerFragment istatistikleriAc(MainActivity main) {
        navigasyondanSec(main, R.id.navigation_istatistikler);
        // Found by the tag the navigation opened it under. This is null if the transaction has not
        // run.
        return (IstatistiklerFragment) main.getSupportFragmentManager().findFragmentByTag(IstatistiklerFragment.CUSTOM_TAG);
    }

    private static void sonuclarAcildi(MainActivity main, LotoYeni loto) {
        // Lets the fragment transaction commit before looking up SonuclarFragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sonuclar = main.getSupportFragmentManager().findFragmentByTag(SonuclarFragment.CUSTOM_TAG);
        assertNotNull(sonuclar);
        // The game picker is read as a TextView, and its text is the game's nice name.
        assertEquals(loto.getNiceName(), metin(sonuclar.getView(), R.id.spinnerCekilisSonuclariLotoTuru));
    }

    /** The view of the tab at this position. */
    private static View sayfa(IstatistiklerFragment ekran, int position) {
        ViewPager pager = ekran.getView().findViewById(R.id.viewPagerIstatistik);
        // Takes the adapter's item for this position as a Fragment and returns that fragment's
        // view, which the caller's assertions read.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Picks a sort from the spinner's list. */
    private static void sirala(View sayfa, int spinnerId, int secim) {
        sayfa.findViewById(spinnerId).performClick();
        // In Robolectric the spinner's list shows as an alert dialog, and clickOnItem picks the
        // entry at this index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(secim);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String satir(RecyclerView liste, int position) {
        View v = liste.findViewHolderForAdapterPosition(position).itemView;
        // Number, first detail and second detail joined by spaces, for example "7 x6 kez (%100)".
        return metin(v, R.id.textViewIstatistikSayi) + " " + metin(v, R.id.textViewIstatistikDetay1) + " " + metin(v, R.id.textViewIstatistikDetay2);
    }

    private static String metin(View v, int id) {
        // Fails with ClassCastException or NullPointerException if the view holds no TextView with
        // this id.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String metin(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
