package com.jalronix.loto;

import static com.jalronix.loto.TestSonuclar.navigasyondanSec;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.adapter.RVAdapterKuponlar;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.lotoyeni.LotoYeni;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Steps shared by the coupon tests: the Kuponlar screen opened as a user opens it, coupons stored
 * through the app's own Kupon methods, database work off the main thread (as Room requires).
 */
public final class KuponTestleri {

    private KuponTestleri() {
    }

    public static <T> T arkada(Callable<T> is) throws Exception {
        return Executors.newSingleThreadExecutor().submit(is).get();
    }

    public static List<Kupon> dbKuponlar() throws Exception {
        return arkada(() -> LotoDatabase.getInstance().getKuponDao().getKuponlar());
    }

    public static Kupon dbKupon(long id) throws Exception {
        return arkada(() -> LotoDatabase.getInstance().getKuponDao().getKuponById(id));
    }

    /** Stores the coupon as the app does, with Kupon.dByeEkleVeBildirimSetEt. */
    public static Kupon kaydet(Kupon kupon) throws Exception {
        return arkada(() -> {
            kupon.dByeEkleVeBildirimSetEt();
            return kupon;
        });
    }

    /** A coupon for the draw on tarih, one column per array, extra numbers 1. */
    public static Kupon kupon(LotoYeni loto, String tarih, int[]... kolonlar) {
        Kupon kupon = new Kupon(loto);
        kupon.setCekilisTarihi(tarih);
        for (int[] sayilar : kolonlar) {
            Kolon kolon = new Kolon();
            for (int sayi : sayilar) kolon.sayiEkle(sayi);
            if (loto.hasEkstraSayiOynanan()) kolon.oynananEkstraSayi = new Sayi(1);
            kupon.kolonlar.add(kolon);
        }
        return kupon;
    }

    /** The draw before the last one: long past, and not the one the main screen asks for. */
    public static String oncekiCekilis(LotoYeni loto) {
        List<Integer> takvim = loto.getCekilisTarihleriSirali();
        return String.valueOf(takvim.get(takvim.indexOf(Integer.parseInt(loto.getSonCekilisTarihiYYYYMMDD())) - 1));
    }

    public static Kupon basili(LotoYeni loto, String barkod) {
        Kupon kupon = kupon(loto, loto.getIleridekiIlkCekilisTarihi());
        kupon.basili = true;
        kupon.barkod = barkod;
        return kupon;
    }

    /**
     * Opens Kuponlar from MainActivity's navigation sheet once the main screen has drawn its cards
     * (so its late error dialog cannot come between later steps), and waits for the list.
     */
    public static KuponlarFragment kuponlariAc(MainActivity main) throws Exception {
        ViewGroup kartlar = main.findViewById(R.id.fragmentMainLayout);
        if (kartlar != null) idleUntil(() -> kartlar.getChildCount() > 0);
        navigasyondanSec(main, R.id.navigation_kuponlar);
        yuklemeBitsin();
        return (KuponlarFragment) main.getSupportFragmentManager().findFragmentByTag(KuponlarFragment.CUSTOM_TAG);
    }

    /** Waits until the progress dialog shown last is closed. */
    public static void yuklemeBitsin() throws Exception {
        bosalt(); // a dialog button's click is posted: what it starts begins here
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(() -> !(dialog instanceof ProgressDialog) || !dialog.isShowing());
    }

    public static void bosalt() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void dugme(int hangisi) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(hangisi).performClick();
        bosalt();
    }

    public static void evet() {
        dugme(DialogInterface.BUTTON_POSITIVE);
    }

    public static RecyclerView liste(KuponlarFragment kuponlar) {
        return kuponlar.binding.recylerViewKuponlar;
    }

    public static List<Kupon> listedekiler(KuponlarFragment kuponlar) {
        return ((RVAdapterKuponlar) liste(kuponlar).getAdapter()).items;
    }

    /** The row at position, laid out on a phone-sized list. */
    public static View satir(KuponlarFragment kuponlar, int position) {
        RecyclerView liste = liste(kuponlar);
        liste.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        liste.layout(0, 0, 1080, 1920);
        return liste.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void satiraDokun(KuponlarFragment kuponlar, int position) {
        satir(kuponlar, position).findViewById(R.id.constraintLayoutKuponlarItem).performClick();
    }

    public static String yazi(View kok, int id) {
        return ((TextView) kok.findViewById(id)).getText().toString();
    }

    public static ViewGroup grup(View kok, int id) {
        return kok.findViewById(id);
    }
}
