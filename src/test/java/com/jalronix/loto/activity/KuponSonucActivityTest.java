/*
 * Robolectric checks of the coupon result screen. The first test saves a coupon for a past draw,
 * opens it from the coupon list, lets the check fail while no draw is served, then serves the
 * draw, refreshes from the toolbar menu and traces the winnings back into the list through the
 * activity result. The second test opens a coupon for the next draw and uses the copy and delete
 * menu items, checking the ACTION extra of the result intent and the coupons in the database. The
 * sonucEkrani and menu helpers are package-visible for opening the screen and driving its toolbar.
 */
package com.jalronix.loto.activity;

import static com.jalronix.loto.KuponTestleri.*;
import static com.jalronix.loto.TestSonuclar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.jalronix.loto.R;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KuponSonucActivityTest {

    /**
     * The Sayısal Loto game, looked up by its id.
     */
    private final LotoYeni sayisal = LotoFactory.getLotoTuruById("sayisalloto");
    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    @Test
    public void tarihiGecenKuponSonucEkranindaKontrolEdilirVeListeyeBildirilir() throws Exception {
        // The date is a yyyyMMdd string, so dividing it by 10000 gives the year: 20230912 / 10000
        // = 2023.
        String tarih = oncekiCekilis(sayisal);
        int no = sayisal.getCekilisNoOfTarih(tarih);
        // Key of the GET request for this draw's result, used below to count the unanswered
        // attempts.
        String adres = ResultsServer.key("GET", sayisal.getMPCekilisSonucURL(no, Integer.parseInt(tarih) / 10000));
        // The first column matches all six drawn numbers later served; the second matches only 1,
        // 2 and 3.
        Kupon gecmis = kupon(sayisal, tarih, new int[]{1, 2, 3, 4, 5, 6}, new int[]{1, 2, 3, 50, 51, 52});
        gecmis.kolonlar.get(0).oynananSuperstar = new Sayi(10);
        kaydet(gecmis);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KuponlarFragment kuponlar = kuponlariAc(main);
        satiraDokun(kuponlar, 0);
        Intent acilan = shadowOf(main).getNextStartedActivity();

        // The draw is not out yet: the coupon waits for a check from the menu.
        KuponSonucActivity sonuc = Robolectric.buildActivity(KuponSonucActivity.class, acilan).setup().get();
        // No draw is served yet, so loading ends with an error dialog, which is closed.
        yuklemeBitsin();
        ShadowDialog.getLatestDialog().dismiss();
        View ekran = sonuc.getWindow().getDecorView();
        assertTrue(yazi(ekran, R.id.textViewKuponSonuc).startsWith("Kuponun kontrol edilmemiş."));
        // Both the list's check and this screen's have asked in vain, twice each before the fallback.
        idleUntil(() -> server.getUnanswered().stream().filter(adres::equals).count() == 4);
        // Served prizes are 9000000 for six and 30000 for three, shown below at a thousandth.
        putCekilis(server, sayisal, no, Integer.parseInt(tarih) / 10000, cekilisJson(no, tarih,
                Arrays.asList(1, 2, 3, 4, 5, 6), 7, 10, 0, "6", 9000000, 1, "3", 30000, 4000));
        menu(sonuc, R.id.item_refresh);
        yuklemeBitsin();

        assertEquals("Toplam kazancın", yazi(ekran, R.id.textViewKuponSonuc));
        // Total = 9000 for the first column's six matches + 30 for the second column's three =
        // 9030.
        assertEquals("₺9.030,00", yazi(ekran, R.id.textViewKuponSonucPara));
        ViewGroup kolonlar = grup(ekran, R.id.layoutKuponSonucKolonlar);
        assertEquals("(₺9.000,00)", yazi(kolonlar.getChildAt(0), R.id.textViewKuponSonucKolonKazanc));
        ViewGroup ikinci = grup(kolonlar.getChildAt(1), R.id.flexboxLayoutKolonSayilari);
        // The second column's third number, 3, was drawn and has the match background; the fourth,
        // 50, was not and has none.
        assertEquals(R.drawable.image_number_match, shadowOf(ikinci.getChildAt(2).getBackground()).getCreatedFromResId());
        assertNull(ikinci.getChildAt(3).getBackground());
        // The six numbers, the jolly and the SuperStar.
        assertEquals(8, grup(ekran, R.id.layoutKuponSonucRakamlar).getChildCount());
        // The stored coupon is marked as resulted after the check.
        assertTrue(dbKuponlar().get(0).sonuclandi);

        sonuc.onBackPressed();
        // Feeding the result intent back to MainActivity is what updates the list row's kazanc to
        // 9030.
        shadowOf(main).receiveResult(acilan, Activity.RESULT_OK, shadowOf(sonuc).getResultIntent());
        assertEquals(9030, listedekiler(kuponlar).get(0).kazanc, 0.001);
    }

    @Test
    public void cekilisOncesiBeklerMenudenKopyalanirVeSilinir() throws Exception {
        // A coupon for the next upcoming draw with one column, so its result cannot be known yet.
        Kupon bekleyen = kaydet(kupon(sayisal, sayisal.getIleridekiIlkCekilisTarihi(), new int[]{1, 2, 3, 4, 5, 6}));
        KuponSonucActivity sonuc = sonucEkrani(bekleyen);
        View ekran = sonuc.getWindow().getDecorView();
        assertEquals("Kuponun çekiliş sonucu bekleniyor.", yazi(ekran, R.id.textViewKuponSonuc));
        assertEquals(1, grup(ekran, R.id.layoutKuponSonucKolonlar).getChildCount());
        // The menu is read after a 600 ms wait; refresh and share stay hidden while the draw is
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Toolbar toolbar = sonuc.findViewById(R.id.toolbarKuponSonuc);
        assertFalse(toolbar.getMenu().findItem(R.id.item_refresh).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.item_share).isVisible());

        menu(sonuc, R.id.item_copy);
        // Copying asks for confirmation; after evet the screen finishes with ACTION "copied" and
        // the copy in KUPON.
        evet();
        idleUntil(sonuc::isFinishing);
        Intent sonucIntent = shadowOf(sonuc).getResultIntent();
        assertEquals("copied", sonucIntent.getStringExtra("ACTION"));
        Kupon kopya = (Kupon) sonucIntent.getSerializableExtra("KUPON");
        assertEquals(sayisal.getIleridekiIlkCekilisTarihi(), kopya.getCekilisTarihi());
        // Both the original and its copy are now stored.
        assertEquals(2, dbKuponlar().size());

        sonuc = sonucEkrani(bekleyen);
        menu(sonuc, R.id.item_delete);
        evet();
        idleUntil(sonuc::isFinishing);
        assertEquals("delete", shadowOf(sonuc).getResultIntent().getStringExtra("ACTION"));
        // Delete removed only the original, so the copy is the sole stored coupon.
        assertEquals(Arrays.asList(kopya), dbKuponlar());
    }

    /** Opens the coupon's result as the list does; with no draw served, closes the error shown. */
    static KuponSonucActivity sonucEkrani(Kupon kupon) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KuponSonucActivity.class).putExtra("KUPON", kupon);
        KuponSonucActivity sonuc = Robolectric.buildActivity(KuponSonucActivity.class, intent).setup().get();
        yuklemeBitsin();
        // Closing the dialog leaves the screen ready for menu calls.
        ShadowDialog.getLatestDialog().dismiss();
        return sonuc;
    }

    /**
     * Runs the toolbar menu action for id, then idles the main looper so the handlers and dialogs
     * it posts are in place before returning.
     */
    static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbarKuponSonuc)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
