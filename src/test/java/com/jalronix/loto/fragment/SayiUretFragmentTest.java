/*
 * Robolectric tests drive the number generator screen the way a user reaches it. setUp builds
 * MainActivity, waits for the home screen's cards, opens the generator through the navigation
 * sheet and keeps its root view, so v() searches only that fragment. Spinner picks go through the
 * latest alert dialog. Pressing "Kupon Oluştur" waits for a dialog by its title, and "Kuponlarıma
 * Ekle" then yields the intent whose "KUPON" extra carries the coupon. Statistics rows are written
 * to the database off the main thread, so the statistics-based choosing methods have pools to draw
 * from.
 */
package com.jalronix.loto.fragment;

import static com.jalronix.loto.TestSonuclar.navigasyondanSec;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.activity.ShakeTest;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.database.entity.istatistik.SayiIstatistik;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.SansTopu;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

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

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The number generator as the user reaches it: the navigation sheet's "Sayı Üret", its game and
 * column spinners, the ways of choosing numbers, and "Kupon Oluştur".
 */
@RunWith(RobolectricTestRunner.class)
public class SayiUretFragmentTest {

    /**
     * Rebuilt for every test by setUp; the controller is also handed to ShakeTest.kaydetVeListele.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View root;

    private final ResultsServer server = new ResultsServer(); // the home screen's requests stay offline
    /**
     * Fields initialise in declaration order, so server already exists when this rule is built
     * from it.
     */
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idleUntil(() -> MainFragmentTest.kartlar(main).getChildCount() > 0); // the main screen's downloads are over
        // The generator is opened only after the home screen settles, so root holds the
        // generator's view.
        root = sayiUretAc();
    }

    /** Bottom bar navigation icon, then "Sayı Üret" in the navigation sheet. */
    private View sayiUretAc() {
        navigasyondanSec(main, R.id.navigation_sayi_uret);
        // If navigation did not show the fragment, the lookup gives null and the test fails at
        // getView.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(SayiUretFragment.CUSTOM_TAG);
        return fragment.getView();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including ones posted by the clicks just
        // made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T v(int id) {
        // Searches the fragment's root only, so views inside dialogs are not found here. A wrong
        // target type fails with a ClassCastException at the caller.
        return root.findViewById(id);
    }

    /** Picks item i from a NiceSpinner's list. */
    private void sec(int spinnerId, int i) {
        // The click opens the spinner's list as an alert dialog. i is zero-based, so for the
        // column spinner index 2 means 3 columns and index 1 means 2.
        v(spinnerId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        // Lets the spinner's selection listener run before the next step reads the screen.
        idle();
    }

    /** "Kupon Oluştur", then waits for the dialog with this title (the home screen may show its own dialogs). */
    private AlertDialog olustur(String baslik) throws Exception {
        v(R.id.buttonSayiUret).performClick();
        // A one-slot array carries the dialog out of the lambda, which can only capture
        // effectively final locals.
        AlertDialog[] bulunan = new AlertDialog[1];
        idleUntil(() -> {
            // Only the latest dialog is checked, so a dialog with another title, or one not yet
            // showing, keeps the wait going.
            Dialog d = ShadowDialog.getLatestDialog();
            TextView t = d == null ? null : d.findViewById(androidx.appcompat.R.id.alertTitle);
            if (t == null || !d.isShowing() || !t.getText().toString().equals(baslik)) return false;
            bulunan[0] = (AlertDialog) d;
            return true;
        });
        return bulunan[0];
    }

    /** "Kupon Oluştur", then "Kuponlarıma Ekle" in the dialog: returns the intent for KuponYeniActivity. */
    private Intent uret() throws Exception {
        return ShakeTest.kuponlarimaEkle(main, olustur("Üretilen Sayılar"));
    }

    private static Kupon kupon(Intent intent) {
        // getSerializableExtra gives null when no "KUPON" extra is present, and the cast then
        // yields null.
        return (Kupon) intent.getSerializableExtra("KUPON");
    }

    private static Set<Integer> sayilar(Kolon kolon) {
        // The TreeSet sorts and drops repeats. A column holding a number twice therefore gives
        // fewer elements, which the size check of 5 in the random coupon test would catch.
        Set<Integer> set = new TreeSet<>();
        for (Sayi s : kolon.oynananSayilar) set.add(s.sayi);
        return set;
    }

    /** A statistics row as StatsWorker builds it: kacKez = the number itself, so 1 is the rarest. */
    private static void istatistikKaydet(LotoYeni loto) throws Exception {
        LotoIstatistik ist = new LotoIstatistik();
        ist.lotoTuru = loto;
        // One row per selectable number 1..N. With kacKez = n and N = 90, 85..90 are the six most
        // drawn numbers and 1..6 the six least.
        for (int n = 1; n <= loto.getKacSayidanSecilmeli(); n++) {
            SayiIstatistik s = sayi(n);
            s.ustUste = n % 11 == 0 && n <= 66 ? 3 : 0; // 11, 22 .. 66 came most often in two draws running
            boolean cift = n >= 70 && n <= 80 && n % 2 == 0; // 70+71, 72+73 .. 80+81 came together most
            // For even n from 70 to 80 the partner is n + 1 with count 9, e.g. 72 pairs with 73.
            // Every other number pairs once with its successor, and n % N + 1 wraps N back to 1,
            // e.g. 90 pairs with 1 when N is 90.
            s.enCokBeraberCikan = new SayiIstatistik.EnCokBeraberCikan(cift ? n + 1 : n % loto.getKacSayidanSecilmeli() + 1, cift ? 9 : 1);
            ist.sayilar.add(s);
        }
        // Extra and Süperstar rows carry only kacKez, so their most and least drawn numbers are
        // simply the largest and the smallest.
        if (loto.hasEkstraSayiCekilen())
            for (int n = 1; n <= loto.getKacSayidanSecilmeliEkstra(); n++) ist.ekstraSayilar.add(sayi(n));
        if (loto.hasSuperStar())
            for (int n = 1; n <= loto.getKacSayidanSecilmeliSuperStar(); n++) ist.superstarSayilar.add(sayi(n));
        // Off the main thread, as Room requires.
        Future<?> kayit = Executors.newSingleThreadExecutor().submit(() -> LotoDatabase.getInstance().getIstatistikDao().insert(ist));
        // Returns only after the insert has finished, so the next uret finds the stored row.
        idleUntil(kayit::isDone);
    }

    private static SayiIstatistik sayi(int n) {
        SayiIstatistik s = new SayiIstatistik(n);
        // Setting kacKez to the number makes draw counts rise with the number: 1 is drawn least
        // and the largest number most.
        s.kacKez = n;
        return s;
    }

    /**
     * Inclusive at both ends, so aralik(1, 6) holds six numbers; ilk greater than son gives an
     * empty set.
     */
    private static Set<Integer> aralik(int ilk, int son) {
        Set<Integer> set = new TreeSet<>();
        for (int i = ilk; i <= son; i++) set.add(i);
        return set;
    }

    @Test
    public void rastgeleKuponOlusturulurKaydedilirVeListedeGorunur() throws Exception {
        sec(R.id.spinnerSayiUretLotoTuru, 3); // Şans Topu
        sec(R.id.spinnerSayiUretKacKolon, 2); // 3 kolon
        Intent intent = uret();
        Kupon kupon = kupon(intent);
        assertEquals(SansTopu.getInstance().getId(), kupon.lotoTuru.getId());
        assertEquals(3, kupon.kolonlar.size());
        // Each column must hold five distinct values within 1..34; only the upper bound of the
        // extra number is checked.
        for (Kolon kolon : kupon.kolonlar)
            assertTrue(sayilar(kolon).size() == 5 && aralik(1, 34).containsAll(sayilar(kolon)) && kolon.oynananEkstraSayi.sayi <= 14);

        ShakeTest.kaydetVeListele(controller, intent);
    }

    @Test
    public void sectigimSayilardanHerSayiBirKez() throws Exception {
        RadioButton secilenler = v(R.id.radioSectigimSayilardan);
        secilenler.performClick();
        Dialog secici = ShadowDialog.getLatestDialog();
        ViewGroup hucreler = secici.findViewById(R.id.layoutSayilar);
        View tamam = secici.findViewById(R.id.buttonDialogSayiSeciciTamam);
        // Cell n sits at child index n - 1, so these clicks take 3, 7, 12, 25, 31 and 40.
        for (int n : new int[]{3, 7, 12, 25, 31, 40}) hucreler.getChildAt(n - 1).performClick();
        hucreler.getChildAt(40 - 1).performClick(); // 40 taken back: 5 picks are too few for a column
        assertFalse(tamam.isEnabled());
        // Twelve numbers: the five still picked plus the seven above 31, which the next loop adds.
        Set<Integer> secim = new TreeSet<>(Arrays.asList(3, 7, 12, 25, 31, 44, 50, 61, 72, 80, 85, 90));
        for (int n : secim) if (n > 31) hucreler.getChildAt(n - 1).performClick();
        // Twelve picks reach a column's six, so Tamam becomes enabled.
        assertTrue(tamam.isEnabled());
        tamam.performClick();
        idle();
        assertFalse(secici.isShowing());
        assertTrue(secilenler.isChecked());
        // The label lists the first three picks with two digits each, then an ellipsis.
        assertEquals("Seçtiğim sayılar arasından (03,07,12...)", secilenler.getText().toString());

        sec(R.id.spinnerSayiUretKacKolon, 1); // 2 kolon of 6 from 12 numbers
        // Only once: 2 columns of 6 drawn from exactly 12 numbers must use each number one time,
        // so the union of the columns equals the pick.
        this.<CheckBox>v(R.id.checkboxSayiUretYalnizcaBirDefa).performClick();
        Kupon kupon = kupon(uret());
        Set<Integer> hepsi = new TreeSet<>();
        for (Kolon kolon : kupon.kolonlar) hepsi.addAll(sayilar(kolon));
        assertEquals(secim, hepsi);
    }

    @Test
    public void istatistiktenUretilenSayilarCubugunSectigiHavuzdanGelir() throws Exception {
        v(R.id.radioEnCokCikan).performClick();
        // With no statistics stored, the generator shows an error dialog titled "Hata!", and its
        // positive button closes it.
        olustur("Hata!").getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // no statistics stored yet
        istatistikKaydet(SayisalLotoCilgin.getInstance());
        // Expected pool for each method, from the rows istatistikKaydet writes. Most drawn is the
        // six largest numbers and least drawn the six smallest. Two weeks running is the multiples
        // of 11 up to 66, and drawn together is the paired numbers 70..81.
        Object[][] yontemler = {
                {R.id.radioEnCokCikan, aralik(85, 90)},
                {R.id.radioEnAzCikan, aralik(1, 6)},
                {R.id.radioIkiHaftaUstUste, new TreeSet<>(Arrays.asList(11, 22, 33, 44, 55, 66))},
                {R.id.radioBirlikteEnSikCikan, aralik(70, 81)},
        };
        SeekBar enCok = v(R.id.seekbarEnCokCikan);
        enCok.setProgress(2); // a pool never holds fewer numbers than a column
        // The bar reads back 6, so the most-drawn pool is exactly 85..90.
        assertEquals(6, enCok.getProgress());
        for (Object[] yontem : yontemler) {
            v((Integer) yontem[0]).performClick();
            Kolon kolon = kupon(uret()).kolonlar.get(0);
            // The message shows the pool and the column, so a failure tells which method drew
            // outside its pool.
            assertTrue(yontem[1] + " " + sayilar(kolon), ((Set<?>) yontem[1]).containsAll(sayilar(kolon)));
        }
        // Half and half: the bars pick 7 of the most and 6 of the least drawn.
        v(R.id.radioYariYariya).performClick();
        // The seven most drawn are 84..90; together with the six least, 1..6, they form the pool
        // checked below.
        this.<SeekBar>v(R.id.seekbarYariYariyaEnCok).setProgress(7);
        assertEquals("En çok çıkan (7) ve en az çıkan (6) sayı arasından", this.<RadioButton>v(R.id.radioYariYariya).getText().toString());
        Set<Integer> havuz = aralik(1, 6);
        havuz.addAll(aralik(84, 90));
        assertTrue(havuz.containsAll(sayilar(kupon(uret()).kolonlar.get(0))));

        // Süperstar: the most drawn one, with its bar at 1.
        v(R.id.buttonSayiSecimSwitchSayilarEkstraSuperstar).performClick();
        v(R.id.radioEnCokCikanEkstra).performClick();
        // A bar of 1 leaves one number, the largest of the Süperstar rows, so 90 comes out.
        this.<SeekBar>v(R.id.seekbarEnCokCikanEkstra).setProgress(1);
        assertEquals(90, kupon(uret()).kolonlar.get(0).oynananSuperstar.sayi);

        // Şans Topu's extra number: the least drawn one, its bar pulled down to 0 stops at 1.
        istatistikKaydet(SansTopu.getInstance());
        // Index 3 is Şans Topu, as in the random coupon test; its statistics row was stored just
        // above.
        sec(R.id.spinnerSayiUretLotoTuru, 3);
        v(R.id.buttonSayiSecimSwitchSayilarEkstraSuperstar).performClick();
        v(R.id.radioEnAzCikanEkstra).performClick();
        // Progress 0 reads back as 1 in the label, so the extra pool is the single least drawn
        // number.
        this.<SeekBar>v(R.id.seekbarEnAzCikanEkstra).setProgress(0);
        assertEquals("En az çıkan (1) sayı arasından", this.<RadioButton>v(R.id.radioEnAzCikanEkstra).getText().toString());
        Kolon kolon = kupon(uret()).kolonlar.get(0);
        assertEquals(1, kolon.oynananEkstraSayi.sayi);
        // The Şans Topu column gets no Süperstar.
        assertNull(kolon.oynananSuperstar);
    }
}
