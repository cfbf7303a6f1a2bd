/*
 * Robolectric tests of the coupon list screen, run against a stub results server that the rule
 * starts around each test. Each test saves coupons through static helpers, opens MainActivity,
 * switches to the coupons fragment and drives it with view clicks, dialogs, swipe callbacks and
 * simulated scanner results. Background loads are awaited with idleUntil before the list rows and
 * database rows are checked. The private helpers at the end filter the list through its dialog,
 * pick spinner items, run a barcode scan round trip and read dialog messages.
 */
package com.jalronix.loto.fragment;

import static com.jalronix.loto.KuponTestleri.*;
import static com.jalronix.loto.TestSonuclar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.zxing.integration.android.IntentIntegrator;
import com.jalronix.loto.R;
import com.jalronix.loto.activity.KuponSonucActivity;
import com.jalronix.loto.activity.KuponYeniActivity;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.adapter.RVAdapterKuponlar;
import com.jalronix.loto.adapter.SwipeKuponlar;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.KuponBasiliParams;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuponlarFragmentTest {

    private final LotoYeni sansTopu = LotoFactory.getLotoTuruById("sanstopu");
    private final LotoYeni superLoto = LotoFactory.getLotoTuruById("superloto");
    /**
     * Field initializers run in textual order, so server must stay above the rule that is built
     * from it, or the rule would receive null.
     */
    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    @Test
    public void listeFiltrelenirDokununcaAcilirVeMenudenGosterilenlerSilinir() throws Exception {
        // Dated at the next draw, so this coupon stays unresolved and its row reads as pending.
        Kupon bekleyen = kaydet(kupon(sansTopu, sansTopu.getIleridekiIlkCekilisTarihi(), new int[]{1, 2, 3, 4, 5}));
        Kupon sonuclanan = kupon(superLoto, superLoto.getSonCekilisTarihiYYYYMMDD(), new int[]{1, 2, 3, 4, 5, 6});
        // The flag is set before saving, so the row is stored as already resolved and the list
        // shows it without checking any draw.
        sonuclanan.sonuclandi = true;
        kaydet(sonuclanan);
        Kupon basili = kaydet(basili(superLoto, "B1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KuponlarFragment kuponlar = kuponlariAc(main);

        // All coupons, latest draw first, with the ad slot second.
        List<Kupon> hepsi = listedekiler(kuponlar);
        // Compared as sets because only the ad slot's place is fixed, and it is checked on the
        // next line.
        assertEquals(new HashSet<>(Arrays.asList(basili, null, bekleyen, sonuclanan)), new HashSet<>(hepsi));
        assertNull(hepsi.get(1));
        assertEquals("Basılı Kupon", yazi(satir(kuponlar, hepsi.indexOf(basili)), R.id.textViewKuponDurum));
        assertEquals("Sonuç Bekleyen Kupon", yazi(satir(kuponlar, hepsi.indexOf(bekleyen)), R.id.textViewKuponDurum));
        // Index 3 must be the coupon labelled as losing, and of the four entries only sonuclanan
        // can carry that label.
        assertEquals("Kaybeden Kupon", yazi(satir(kuponlar, 3), R.id.textViewKuponDurum));
        // Super Loto with result option 1, which the label below shows as the resolved-only
        // choice.
        filtrele(kuponlar, superLoto, 1);
        assertEquals("Süper Loto, Sonuçlananlar", kuponlar.binding.textViewKuponlarFiltre.getText().toString());
        // Even with a single coupon left, the null ad slot follows it.
        assertEquals(Arrays.asList(sonuclanan, null), listedekiler(kuponlar));
        // Tapping a resolved coupon opens the result screen, with the coupon itself passed as the
        // KUPON extra.
        satiraDokun(kuponlar, 0);
        Intent acilan = shadowOf(main).getNextStartedActivity();
        assertEquals(KuponSonucActivity.class.getName(), acilan.getComponent().getClassName());
        assertEquals(sonuclanan, acilan.getSerializableExtra("KUPON"));
        // All games with option 3 leaves only the printed coupon.
        filtrele(kuponlar, null, 3);
        assertEquals(Arrays.asList(basili, null), listedekiler(kuponlar));
        filtrele(kuponlar, sansTopu, 2);
        assertEquals(Arrays.asList(bekleyen, null), listedekiler(kuponlar));
        // A tap while the list is refreshed, before its rows are placed again, opens nothing.
        View yenilenen = satir(kuponlar, 0).findViewById(R.id.constraintLayoutKuponlarItem);
        liste(kuponlar).getAdapter().notifyDataSetChanged();
        yenilenen.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Once the rows are laid out again, the same tap on the pending coupon opens the coupon
        // editor.
        satiraDokun(kuponlar, 0);
        assertEquals(KuponYeniActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The top-right menu's only item deletes what is shown.
        kuponlar.binding.buttonMenuTopRight.performClick();
        // Pending work is run so the popup menu's window is attached before it is searched for.
        bosalt();
        List<View> pencereler = WindowManagerGlobal.getInstance().getWindowViews();
        // The newest window is the popup, and the loop walks down through first children until it
        // reaches its ListView.
        View menu = pencereler.get(pencereler.size() - 1);
        while (!(menu instanceof ListView)) menu = ((ViewGroup) menu).getChildAt(0);
        ((ListView) menu).performItemClick(null, 0, 0);
        // Confirms the deletion dialog.
        evet();
        idleUntil(() -> listedekiler(kuponlar).isEmpty());
        assertEquals(View.VISIBLE, kuponlar.binding.textViewKuponlarKuponYok.getVisibility());
        // The sansTopu pending filter was active, so only bekleyen is deleted, and the other two
        // rows keep their stored order.
        assertEquals(Arrays.asList(basili, sonuclanan), dbKuponlar());
    }

    @Test
    public void kaydirmaSilerGeriAlinirVeSonrakiCekiliseKopyalar() throws Exception {
        // Dated at the last draw, so this coupon is in the past and can be copied.
        Kupon gecmis = kaydet(kupon(sansTopu, sansTopu.getSonCekilisTarihiYYYYMMDD(), new int[]{1, 2, 3, 4, 5}));
        kaydet(basili(superLoto, "B1"));
        KuponlarFragment kuponlar = kuponlariAc(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The swipe callback is built around the list's own adapter, so onSwiped can be called
        // directly without touch gestures.
        SwipeKuponlar kaydirma = new SwipeKuponlar((RVAdapterKuponlar) liste(kuponlar).getAdapter());

        // [basili, ad, gecmis]: a swipe to the right copies, but not a printed coupon.
        kaydirma.onSwiped(liste(kuponlar).getChildViewHolder(satir(kuponlar, 0)), ItemTouchHelper.RIGHT);
        idleUntil(() -> "Basılı kuponlar kopyalanamaz!".equals(ShadowToast.getTextOfLatestToast()));
        // Copying the past coupon adds a row: 3 entries become 4, and the new row at index 2
        // carries the next draw date.
        kaydirma.onSwiped(liste(kuponlar).getChildViewHolder(satir(kuponlar, 2)), ItemTouchHelper.RIGHT);
        idleUntil(() -> listedekiler(kuponlar).size() == 4);
        assertEquals(sansTopu.getIleridekiIlkCekilisTarihi(), listedekiler(kuponlar).get(2).getCekilisTarihi());
        assertEquals(3, dbKuponlar().size());

        // A swipe to the left deletes; the snackbar's action brings the coupon back.
        kaydirma.onSwiped(liste(kuponlar).getChildViewHolder(satir(kuponlar, 3)), ItemTouchHelper.LEFT);
        idleUntil(() -> listedekiler(kuponlar).size() == 3);
        assertNull(dbKupon(gecmis.id));
        // The snackbar action restores it to the same position, and the database count returns to
        // 3.
        kuponlar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idleUntil(() -> listedekiler(kuponlar).size() == 4);
        assertEquals(gecmis, listedekiler(kuponlar).get(3));
        assertEquals(3, dbKuponlar().size());
    }

    @Test
    public void gecmisKuponListeAcilincaCekilisleKontrolEdilir() throws Exception {
        String tarih = sansTopu.getSonCekilisTarihiYYYYMMDD();
        int no = sansTopu.getCekilisNoOfTarih(tarih);
        // Dividing the yyyymmdd value by 10000 leaves its four-digit year, which is the year key
        // the server files the draw under.
        putCekilis(server, sansTopu, no, Integer.parseInt(tarih) / 10000, cekilisJson(no, tarih,
                Arrays.asList(1, 2, 3, 4, 5), 9, null, 0, "5p1", 4000000, 1, "4", 25000, 80));
        // The first column shares 1, 2, 3 and 4 with the served draw, so its fourth played number
        // should be marked as a hit.
        Kupon gecmis = kaydet(kupon(sansTopu, tarih, new int[]{1, 2, 3, 4, 30}, new int[]{30, 31, 32, 33, 34}));
        Kupon bekleyen = kaydet(kupon(sansTopu, sansTopu.getIleridekiIlkCekilisTarihi(), new int[]{1, 2, 3, 4, 5}));

        KuponlarFragment kuponlar = kuponlariAc(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Opening the list starts the check of past unresolved coupons, so the test waits until
        // the stored coupon is resolved.
        idleUntil(() -> dbKupon(gecmis.id).sonuclandi);
        assertEquals(25, dbKupon(gecmis.id).kazanc, 0.001);
        assertTrue(dbKupon(gecmis.id).kolonlar.get(0).oynananSayilar.get(3).tuttu);
        // The coupon for the coming draw is left unresolved.
        assertFalse(dbKupon(bekleyen.id).sonuclandi);
        // The row at index 2 is refreshed as well and is then labelled as a winning coupon.
        idleUntil(() -> listedekiler(kuponlar).get(2).sonuclandi);
        assertEquals("Kazanan Kupon", yazi(satir(kuponlar, 2), R.id.textViewKuponDurum));
    }

    @Test
    public void basiliKuponBarkodlaSonrakiCekilisIcinKaydedilirGecmisVeYabanciBarkodReddedilir() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        KuponlarFragment kuponlar = kuponlariAc(main.get());
        CekilisNoYil son = sansTopu.getSonCekilisNoAndYil();
        // Game code 104 with the latest draw number points to a draw that has already happened, so
        // the scan is refused and nothing is opened.
        assertNull(barkodOkut(main, kuponlar, "PrSN=X&G=104&Y=" + son.yil + "&C=" + son.cekilisNo));
        assertEquals("Geçmiş tarihli kupon kaydedemezsiniz!", mesaj());
        // A barcode without the expected fields is refused with a different message.
        assertNull(barkodOkut(main, kuponlar, "1234567890"));
        assertTrue(mesaj().startsWith("Sadece loto kuponu kaydedebilirsiniz."));

        // Game codes 101..104; each game's next draw is found from its year and number.
        Intent acilan = null;
        for (LotoYeni loto : LotoFactory.lotolar) {
            String tarih = loto.getIleridekiIlkCekilisTarihi();
            // The game code is 101 plus the game's index, the year comes from the first four
            // characters of the date, and the draw number comes from that date; the next line
            // checks that the passed params lead back to the same date.
            acilan = barkodOkut(main, kuponlar, "PrSN=ABC123&G=" + (101 + LotoFactory.lotolar.indexOf(loto))
                    + "&Y=" + tarih.substring(0, 4) + "&C=" + loto.getCekilisNoOfTarih(tarih));
            KuponBasiliParams params = (KuponBasiliParams) acilan.getSerializableExtra("KUPON_BASILI_PARAMS");
            assertEquals(tarih, loto.getCekilisTarihiOfYilAndCekilisNo(params.yil, params.cekilisNo));
        }
        // The editor is opened with the intent produced by the loop's last scan.
        KuponYeniActivity yeni = Robolectric.buildActivity(KuponYeniActivity.class, acilan).setup().get();
        assertEquals("Basılı Kuponum", yeni.getSupportActionBar().getTitle().toString());
        String tarih = sansTopu.getIleridekiIlkCekilisTarihi();
        // The yyyymmdd date is shown as day.month.year, built here from its substrings.
        assertEquals("Çekiliş: " + tarih.substring(6) + "." + tarih.substring(4, 6) + "." + tarih.substring(0, 4),
                yazi(yeni.getWindow().getDecorView(), R.id.textViewEnYakinCekilisTarihi));
        yeni.findViewById(R.id.buttonKuponKaydet).performClick();
        // Saving finishes the editor, so the test waits for that before reading the database.
        idleUntil(yeni::isFinishing);
        Kupon basili = dbKuponlar().get(0);
        assertTrue(basili.basili);
        assertEquals("ABC123", basili.barkod);
        assertEquals(tarih, basili.getCekilisTarihi());
        // The editor's result is handed back to MainActivity, which reloads the list with the new
        // printed coupon first.
        shadowOf(main.get()).receiveResult(acilan, Activity.RESULT_OK, shadowOf(yeni).getResultIntent());
        assertEquals(basili, listedekiler(kuponlar).get(0));
    }

    /** Picks a game (null: all) and the result option at index sonuc in the filter dialog. */
    private static void filtrele(KuponlarFragment kuponlar, LotoYeni loto, int sonuc) throws Exception {
        kuponlar.binding.cardViewKuponlarFilter.performClick();
        AlertDialog filtre = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) filtre.findViewById(R.id.checkBoxTumLotolar)).setChecked(loto == null);
        if (loto != null) sec(filtre.findViewById(R.id.spinnerKuponlarLoto), LotoFactory.lotolar.indexOf(loto));
        sec(filtre.findViewById(R.id.spinnerKuponlarSonuc), sonuc);
        filtre.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the list to reload with the new filter.
        yuklemeBitsin();
    }

    private static void sec(View spinner, int index) {
        // Here the spinner's choices appear as an alert dialog, so the item is picked through that
        // dialog.
        spinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /**
     * Scans from the speed dial's "Basılı Kupon": the scanner's answer comes back as its activity
     * result while MainActivity is paused. Returns what MainActivity opened then.
     */
    private static Intent barkodOkut(ActivityController<MainActivity> main, KuponlarFragment kuponlar, String barkod) {
        SpeedDialView fab = kuponlar.binding.fabKuponEkle;
        fab.open();
        ((FabWithLabelView) fab.findViewById(R.id.fab_loto_basili)).getFab().performClick();
        bosalt();
        Dialog uyari = ShadowDialog.getLatestDialog();
        // A confirmation dialog may come before the scanner opens; when one is showing, it is
        // accepted.
        if (uyari instanceof AlertDialog && uyari.isShowing()) evet();
        ShadowActivity.IntentForResult tarama = shadowOf(main.get()).getNextStartedActivityForResult();
        // The scanner is identified by the request code that IntentIntegrator uses.
        assertEquals(IntentIntegrator.REQUEST_CODE, tarama.requestCode);
        // Cleared so that the intent returned at the end can only be one opened because of the
        // scan result.
        shadowOf(main.get()).clearNextStartedActivities();
        // The scan result arrives between stop and restart, as it would after returning from
        // another activity.
        main.pause().stop();
        shadowOf(main.get()).receiveResult(tarama.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", barkod));
        main.restart().resume();
        bosalt();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static String mesaj() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String mesaj = yazi(dialog.getWindow().getDecorView(), android.R.id.message);
        // Dismissed once read, so the next check does not see this message again.
        dialog.dismiss();
        return mesaj;
    }
}
