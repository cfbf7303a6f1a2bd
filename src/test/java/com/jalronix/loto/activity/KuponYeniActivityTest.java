/*
 * Robolectric checks of the new-coupon screen. One test starts from the main screen's card, opens
 * the coupon list, adds a Şans Topu coupon through the speed dial and checks the stored coupon,
 * the NotifyWorker reminder timed for 21:50 on the draw day, and the list filter after the result
 * returns. Another saves one coupon over three weeks and expects one stored coupon per consecutive
 * draw. The last drives the number picker: its six-number limit, the SuperStar pad, the game's
 * column limit, deleting columns and the leave confirmation. The kolonEkle helper fills the picker
 * by child position, child i being number i+1.
 */
package com.jalronix.loto.activity;

import static com.jalronix.loto.KuponTestleri.*;
import static com.jalronix.loto.TestSonuclar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.jalronix.loto.R;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.worker.NotifyWorker;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuponYeniActivityTest {

    @Test
    public void anaEkranKartindanYeniKuponKaydedilirVeCekilisGunu2150deHatirlatilir() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen shows a card per game; the Süper Loto card's "kuponlarım" opens its coupons.
        ViewGroup kartlar = main.findViewById(R.id.fragmentMainLayout);
        // Cards are added asynchronously, so this waits until there is one per game.
        idleUntil(() -> kartlar.getChildCount() >= LotoFactory.lotolar.size());
        // The second card is the one whose coupons the filter then names as Süper Loto.
        kartlar.getChildAt(1).findViewById(R.id.buttonSonuclarKuponlarim).performClick();
        bosalt();
        yuklemeBitsin();
        KuponlarFragment kuponlar = (KuponlarFragment) main.getSupportFragmentManager().findFragmentByTag(KuponlarFragment.CUSTOM_TAG);
        assertEquals("Süper Loto, Tüm Kuponlar", kuponlar.binding.textViewKuponlarFiltre.getText().toString());

        LotoYeni sansTopu = LotoFactory.getLotoTuruById("sanstopu");
        SpeedDialView fab = kuponlar.binding.fabKuponEkle;
        fab.open();
        ((FabWithLabelView) fab.findViewById(sansTopu.getLotoFabYeniResourceID())).getFab().performClick();
        Intent acilan = shadowOf(main).getNextStartedActivity();
        KuponYeniActivity yeni = Robolectric.buildActivity(KuponYeniActivity.class, acilan).setup().get();
        // Five numbers 1 to 5 and extra 9, stored as "01  02  03  04  05 + 09".
        kolonEkle(yeni, 5, 9);
        ((EditText) yeni.findViewById(R.id.editTextKuponAdi)).setText("Haftalık");
        ((CompoundButton) yeni.findViewById(R.id.switchBildirim)).setChecked(true);
        yeni.findViewById(R.id.buttonKuponKaydet).performClick();
        idleUntil(yeni::isFinishing);

        Kupon kupon = dbKuponlar().get(0);
        assertEquals("Haftalık", kupon.kuponAdi);
        assertEquals(sansTopu.getIleridekiIlkCekilisTarihi(), kupon.getCekilisTarihi());
        assertEquals("01  02  03  04  05 + 09", kupon.kolonlar.get(0).toNiceString());
        // The WorkSpec is read through arkada from WorkManager's own database.
        WorkSpec hatirlatma = arkada(() -> WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getWorkDatabase().workSpecDao().getWorkSpec(kupon.uuidBildirim));
        assertEquals(NotifyWorker.class.getName(), hatirlatma.workerClassName);
        // Expected reminder time is 21:50 at UTC+3 on the draw date, allowing 2000 ms either way.
        long saat2150 = LocalDate.parse(kupon.getCekilisTarihi(), DateTimeFormatter.BASIC_ISO_DATE)
                .atTime(21, 50).toInstant(ZoneOffset.ofHours(3)).toEpochMilli();
        assertEquals(saat2150, hatirlatma.calculateNextRunTime(), 2000);

        // A coupon of another game switches the list to that game's coupons awaiting a result.
        shadowOf(main).receiveResult(acilan, Activity.RESULT_OK, shadowOf(yeni).getResultIntent());
        yuklemeBitsin();
        assertEquals("Şans Topu, Sonuç Bekleyenler", kuponlar.binding.textViewKuponlarFiltre.getText().toString());
        assertEquals(kupon.id, listedekiler(kuponlar).get(0).id);
    }

    @Test
    public void birdenFazlaCekilisIcinOnayAlinirVeArdisikCekilislereKaydedilir() throws Exception {
        LotoYeni superLoto = LotoFactory.getLotoTuruById("superloto");
        KuponYeniActivity yeni = yeniKuponEkrani(superLoto);
        kolonEkle(yeni, 6, null);
        ((NiceSpinner) yeni.findViewById(R.id.spinnerKacHaftaOynanacak)).setSelectedIndex(2);
        yeni.findViewById(R.id.buttonKuponKaydet).performClick();
        // Saving over several draws asks first; the negative answer keeps the screen open and
        // stores nothing.
        dugme(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(yeni.isFinishing());
        yeni.findViewById(R.id.buttonKuponKaydet).performClick();
        evet();
        idleUntil(yeni::isFinishing);

        List<Integer> takvim = superLoto.getCekilisTarihleriSirali();
        // Position of the first upcoming draw in the game's sorted calendar; coupon i should take
        // the draw i places after it.
        int ilk = takvim.indexOf(Integer.parseInt(superLoto.getIleridekiIlkCekilisTarihi()));
        List<Kupon> kuponlar = dbKuponlar();
        assertEquals(3, kuponlar.size());
        for (int i = 0; i < 3; i++) {
            // Listed latest draw first.
            Kupon kupon = kuponlar.get(2 - i);
            assertEquals(String.valueOf(takvim.get(ilk + i)), kupon.getCekilisTarihi());
            assertEquals(superLoto.getCekilisNoOfTarih(kupon.getCekilisTarihi()), kupon.cekilisNo);
            // The reminder switch was left off, so no coupon has a reminder id.
            assertNull(kupon.uuidBildirim);
        }
    }

    @Test
    public void seciciSayiSiniriniTutarKolonlarOyunSinirinaKadarEklenirVeSilinir() throws Exception {
        LotoYeni sayisal = LotoFactory.getLotoTuruById("sayisalloto");
        KuponYeniActivity yeni = yeniKuponEkrani(sayisal);
        View ekle = yeni.findViewById(R.id.buttonKolonEkle);
        View kaydet = yeni.findViewById(R.id.buttonKuponKaydet);
        // Kaydet stays off until a column exists.
        assertFalse(kaydet.isEnabled());
        ekle.performClick();
        Dialog secici = ShadowDialog.getLatestDialog();
        ViewGroup sayilar = grup(secici.getWindow().getDecorView(), R.id.layoutSayilar);
        View tamam = secici.findViewById(R.id.buttonDialogSayiSeciciTamam);
        // Children 0, 10, …, 60 are numbers 1, 11, …, 61; the seventh tap is refused at the
        // six-number limit, so 1 to 51 are selected and Tamam is on.
        for (int i = 0; i < 7; i++) sayilar.getChildAt(i * 10).performClick();
        assertTrue(tamam.isEnabled());
        // Unselecting 1 leaves five numbers and turns Tamam off; child 89 then adds 90, and
        // SuperStar child 44 is 45.
        sayilar.getChildAt(0).performClick();
        assertFalse(tamam.isEnabled());
        sayilar.getChildAt(89).performClick();
        secici.findViewById(R.id.buttonSayiSecimSwitchSayilarSuperstar).performClick();
        grup(secici.getWindow().getDecorView(), R.id.layoutEkstraSayilar).getChildAt(44).performClick();
        tamam.performClick();
        ViewGroup kolonlar = yeni.findViewById(R.id.layoutKolonlar);
        assertEquals("11  21  31  41  51  90 + 45", yazi(kolonlar.getChildAt(0), R.id.textViewKolon));
        assertTrue(kaydet.isEnabled());

        // Fills up to the game's column limit, which turns the add button off.
        for (int i = 1; i < sayisal.getMaksimumKolonSayisi(); i++) kolonEkle(yeni, 6, null);
        assertFalse(ekle.isEnabled());
        // A long press shows a column's delete button; a tap opens the picker, which has one too.
        kolonlar.getChildAt(0).performLongClick();
        kolonlar.getChildAt(0).findViewById(R.id.buttonKolonSil).performClick();
        assertTrue(ekle.isEnabled());
        // Each tap opens the picker, and its delete button removes that column, until one is left.
        while (kolonlar.getChildCount() > 1) {
            kolonlar.getChildAt(0).performClick();
            // Waits 300 ms so the picker's dialog is shown before its delete button is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            ShadowDialog.getLatestDialog().findViewById(R.id.buttonDeleteKolon).performClick();
        }

        // Leaving with a column asks first; with none, Kaydet is off and leaving asks nothing.
        yeni.onBackPressed();
        dugme(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(yeni.isFinishing());
        kolonlar.getChildAt(0).findViewById(R.id.buttonKolonSil).performClick();
        assertFalse(kaydet.isEnabled());
        // With no columns left, back finishes at once without a dialog.
        yeni.onBackPressed();
        assertTrue(yeni.isFinishing());
    }

    private static KuponYeniActivity yeniKuponEkrani(LotoYeni loto) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KuponYeniActivity.class).putExtra("LOTOTURU", loto);
        return Robolectric.buildActivity(KuponYeniActivity.class, intent).setup().get();
    }

    /** Adds a column of the numbers 1..adet, with the extra number when given. */
    private static void kolonEkle(KuponYeniActivity yeni, int adet, Integer ekstra) {
        yeni.findViewById(R.id.buttonKolonEkle).performClick();
        View secici = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Child i of the number pad is number i+1, so this selects 1 to adet.
        for (int i = 0; i < adet; i++) grup(secici, R.id.layoutSayilar).getChildAt(i).performClick();
        if (ekstra != null) {
            secici.findViewById(R.id.buttonSayiSecimSwitchSayilarEkstra).performClick();
            // The extra pad is shown by its switch button, and its child ekstra-1 is number
            // ekstra.
            grup(secici, R.id.layoutEkstraSayilar).getChildAt(ekstra - 1).performClick();
        }
        secici.findViewById(R.id.buttonDialogSayiSeciciTamam).performClick();
    }
}
