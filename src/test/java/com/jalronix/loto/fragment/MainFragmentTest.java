/*
 * Robolectric tests of the main screen's result cards, together with public static helpers that
 * other tests can reuse. The helpers serve each game's latest draw and the Milli Piyango result on
 * the stub server, start the app through its launcher activity, and locate the cards and any open
 * dialog by its text. Each test serves the draws first, then starts the app, then checks the card
 * contents and which dialogs are shown.
 */
package com.jalronix.loto.fragment;

import static com.jalronix.loto.TestSonuclar.yanitsizlar;
import static com.jalronix.loto.TestSonuclar.cekilisJson;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static com.jalronix.loto.TestSonuclar.putCekilis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.LandingActivity;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.components.TextViewCircular;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.SansTopu;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;
import com.jalronix.loto.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The main screen: the latest draw of each game and of Milli Piyango. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Declared above the rule, which is built from it during field initialization.
     */
    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    /** Serves loto's latest draw: numbers 1..n, jolly 7 and superstar 9 where it has them. */
    public static void sonCekilisiSun(ResultsServer server, LotoYeni loto) {
        CekilisNoYil son = loto.getSonCekilisNoAndYil();
        // The array length is the count of numbers the game draws, filled as 1 to n; for a game
        // drawing 6 numbers that gives 1 through 6.
        Integer[] sayilar = new Integer[loto.getCekilisteKacSayiCikiyor()];
        for (int i = 0; i < sayilar.length; i++) sayilar[i] = i + 1;
        putCekilis(server, loto, son.cekilisNo, son.yil, cekilisJson(son.cekilisNo, loto.getSonCekilisTarihiYYYYMMDD(),
                Arrays.asList(sayilar), loto.hasEkstraSayiCekilen() ? 7 : null, loto.hasSuperStar() ? 9 : null,
                5000000, loto.getBuyukIkramiyeBilenKisiKey(), 9000000, 0));
    }

    /** The key of the last request the server answered 404: an address the app built. */
    public static String sonYanitsiz(ResultsServer server) {
        List<String> keys = yanitsizlar(server);
        // The last key is the most recent unanswered request; an empty list makes this throw.
        return keys.get(keys.size() - 1);
    }

    /** Serves the latest Milli Piyango draw (no. 47 of 09.12.2023) where the app asks for it. */
    public static void mpSonCekilisiniSun(ResultsServer server) throws Exception {
        NetworkUtils.downloadMPEnSonCakilisSonucu(); // unserved: gives null, caches nothing
        // The key comes from the unanswered request just made, so the result is served at exactly
        // the address the app builds.
        server.put(sonYanitsiz(server), "{\"latestDrawNumber\":47,\"winning_serie\":\"0123456\","
                + "\"jackpotTotal\":\"100000000\",\"latestDrawDate\":\"12/09/2023\"}");
    }

    /** Starts the app from its launcher and waits for the result cards. */
    public static MainActivity baslat() throws Exception {
        // The launcher intent starts LandingActivity as if from the home screen, and the intent it
        // then starts is used to build MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalronix.loto");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        // Cards are added only once the downloads have finished, so the test waits for the first
        // one.
        idleUntil(() -> kartlar(main).getChildCount() > 0);
        return main;
    }

    /** Serves the other games' latest draws, starts the app and presses button on loto's card. */
    public static MainActivity kartDugmesineBas(ResultsServer server, LotoYeni loto, int button) throws Exception {
        // Every game except loto is served, so only loto's card depends on the test.
        for (LotoYeni l : LotoFactory.lotolar) if (!l.equals(loto)) sonCekilisiSun(server, l);
        mpSonCekilisiniSun(server);
        MainActivity main = baslat();
        // Card positions follow lotolarWMilliPiyango, the list that includes the Milli Piyango
        // card.
        kartlar(main).getChildAt(LotoFactory.lotolarWMilliPiyango.indexOf(loto)).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static ViewGroup kartlar(MainActivity main) {
        return main.findViewById(R.id.fragmentMainLayout);
    }

    /** The showing dialog whose title, message or intro text contains text, or null. */
    public static Dialog acikDiyalog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (int id : new int[]{android.R.id.message, androidx.appcompat.R.id.alertTitle, R.id.textViewShakeIntro}) {
                TextView view = dialog.findViewById(id);
                // isShowing excludes dialogs that are already dismissed; any of the three text
                // views may match.
                if (dialog.isShowing() && view != null && view.getText().toString().contains(text)) return dialog;
            }
        }
        return null;
    }

    private static String toplar(View kart) {
        ViewGroup rakamlar = kart.findViewById(R.id.layoutAnaCekilisSonucuRakamlar);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rakamlar.getChildCount(); i++) {
            View v = rakamlar.getChildAt(i);
            // Ball views are wrapped in parentheses and plain digits are not, so a game reads like
            // "(01)(02)" while Milli Piyango's series stays unbracketed.
            s.append(v instanceof TextViewCircular ? "(" + ((TextView) v).getText() + ")" : ((TextView) v).getText());
        }
        return s.toString();
    }

    private static String tarih(View kart) {
        return ((TextView) kart.findViewById(R.id.textSonucTarih)).getText().toString();
    }

    @Test
    public void showsTheLatestDrawOfEachGameAndMilliPiyango() throws Exception {
        for (LotoYeni loto : LotoFactory.lotolar) sonCekilisiSun(server, loto);
        mpSonCekilisiniSun(server);

        MainActivity main = baslat();

        // Four game cards and the Milli Piyango card, which sits at index 4.
        assertEquals(5, kartlar(main).getChildCount());
        LotoYeni sayisal = SayisalLotoCilgin.getInstance();
        View kart = kartlar(main).getChildAt(LotoFactory.lotolar.indexOf(sayisal));
        // Six numbers, then the jolly 7 and the superstar 9 that sonCekilisiSun serves for this
        // game.
        assertEquals("(01)(02)(03)(04)(05)(06)(07)(09)", toplar(kart));
        assertEquals(Utils.formatYYYYMMDDtoNice(sayisal.getSonCekilisTarihiYYYYMMDD()) + "\nÇekiliş: "
                + sayisal.getSonCekilisNoAndYil().cekilisNo, tarih(kart));
        assertEquals("(01)(02)(03)(04)(05)(07)", toplar(kartlar(main).getChildAt(LotoFactory.lotolar.indexOf(SansTopu.getInstance()))));
        View mpKart = kartlar(main).getChildAt(4);
        assertEquals("0123456", toplar(mpKart));
        // The served date is month-first and is shown day-first, followed by the draw number.
        assertEquals("09.12.2023\nÇekiliş: 47", tarih(mpKart));
        // The Milli Piyango card hides the coupons button.
        assertEquals(View.GONE, mpKart.findViewById(R.id.buttonSonuclarKuponlarim).getVisibility());
        assertNull(acikDiyalog("indirilemedi"));
    }

    @Test
    public void aMissingDrawLeavesItsCardWaitingAndShowsTheErrorDialog() throws Exception {
        // The game at index 2 gets no served draw.
        LotoYeni eksik = LotoFactory.lotolar.get(2);
        for (LotoYeni loto : LotoFactory.lotolar) if (loto != eksik) sonCekilisiSun(server, loto);
        mpSonCekilisiniSun(server);

        MainActivity main = baslat();

        assertEquals(5, kartlar(main).getChildCount());
        assertEquals("Sonuç bekleniyor...", toplar(kartlar(main).getChildAt(2)));
        // Without a result, the date still shows, but the draw number is missing after its label.
        assertEquals(Utils.formatYYYYMMDDtoNice(eksik.getSonCekilisTarihiYYYYMMDD()) + "\nÇekiliş", tarih(kartlar(main).getChildAt(2)));
        // A neighbouring card still shows its balls.
        assertEquals("(01)", toplar(kartlar(main).getChildAt(1)).substring(0, 4));
        assertNotNull(acikDiyalog("indirilemedi"));
    }

    @Test
    public void introDialogsShowOnEachStartUntilBirDahaGostermeIsPressed() throws Exception {
        for (LotoYeni loto : LotoFactory.lotolar) sonCekilisiSun(server, loto);
        mpSonCekilisiniSun(server);

        baslat();
        // The shake intro comes first, and the notification intro waits until it closes.
        Dialog shake = acikDiyalog("salla");
        assertNull(acikDiyalog("bildirim olarak"));
        shake.dismiss(); // closed without its button: the notification intro follows
        shadowOf(Looper.getMainLooper()).idle();
        acikDiyalog("bildirim olarak").dismiss();

        // Neither intro was opted out, so both appear again on the next start.
        baslat();
        for (String intro : new String[]{"salla", "bildirim olarak"}) {
            AlertDialog dialog = (AlertDialog) acikDiyalog(intro);
            assertEquals("Bir daha gösterme", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }

        // After both were pressed, a third start shows neither.
        baslat();
        assertNull(acikDiyalog("salla"));
        assertNull(acikDiyalog("bildirim olarak"));
    }
}
