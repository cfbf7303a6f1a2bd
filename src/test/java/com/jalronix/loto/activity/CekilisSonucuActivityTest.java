/*
 * Robolectric checks of the draw detail screen, opened either from a main-screen card's detay
 * button or straight from an intent carrying a downloaded result. Each test serves a draw from
 * ResultsServer, opens the detail, and compares the text of its ball row, winner tables and Milli
 * Piyango panels with expected strings built by the metin helper. The expected prize amounts are
 * formatted with the app's own Utils.doubleToFormattedTL, so the checks follow its currency
 * format. The last test serves a video id in reply to a lookup and follows the button's click into
 * an ACTION_VIEW intent.
 */
package com.jalronix.loto.activity;

import static com.jalronix.loto.TestSonuclar.cekilisJson;
import static com.jalronix.loto.TestSonuclar.idleUntil;
import static com.jalronix.loto.TestSonuclar.putCekilis;
import static com.jalronix.loto.fragment.MainFragmentTest.kartDugmesineBas;
import static com.jalronix.loto.fragment.MainFragmentTest.sonCekilisiSun;
import static com.jalronix.loto.fragment.MainFragmentTest.sonYanitsiz;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalronix.loto.R;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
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

import java.util.Arrays;

/** The draw detail, opened from a result card's detay button. */
@RunWith(RobolectricTestRunner.class)
public class CekilisSonucuActivityTest {

    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    /** Opens the main screen and presses the detay button of loto's card. */
    private CekilisSonucuActivity detayiAc(LotoYeni loto) throws Exception {
        // kartDugmesineBas returns the MainActivity whose card button it pressed; the detail is
        // started from there.
        MainActivity main = kartDugmesineBas(server, loto, R.id.buttonSonuclarDetay);
        // A one-element array lets the lambda below store the intent, since a lambda may only
        // capture effectively final locals.
        Intent[] detay = {null};
        // Polls until MainActivity has recorded an activity start, as the card opens the detail
        // only after its work finishes.
        idleUntil(() -> (detay[0] = shadowOf(main).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(CekilisSonucuActivity.class, detay[0]).setup().get();
    }

    /** The texts of grup's TextViews, a line for each table row after the heading. */
    private static String metin(ViewGroup grup) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grup.getChildCount(); i++) {
            View child = grup.getChildAt(i);
            if (child instanceof TextView) s.append(((TextView) child).getText()).append(' ');
            else if (i > 0) s.append(metin((ViewGroup) child)).append('\n');
        }
        return s.toString().trim();
    }

    private static String tl(double tutar) {
        return Utils.doubleToFormattedTL(tutar);
    }

    @Test
    public void detayShowsTheDrawBallsWinnersAndSuperStarTables() throws Exception {
        LotoYeni sayisal = SayisalLotoCilgin.getInstance();
        CekilisNoYil son = sayisal.getSonCekilisNoAndYil();
        // The test expects served prize values to appear at a thousandth of their size: 12500000
        // is checked as tl(12500) and 60000 as tl(60).
        String json = cekilisJson(son.cekilisNo, sayisal.getSonCekilisTarihiYYYYMMDD(), Arrays.asList(3, 11, 24, 35, 47, 90),
                8, 2, 12500000, "6", 0, 0, "5", 60000, 4);
        // Drops the closing brace of the generated JSON and appends a tableResultSuperstar array
        // before closing it again, so this relies on cekilisJson ending with "}".
        putCekilis(server, sayisal, son.cekilisNo, son.yil, json.substring(0, json.length() - 1)
                + ",\"tableResultSuperstar\":[{\"numbersMatched\":\"6+SS\",\"prizeWinner\":3000000,\"totalWinners\":2}]}");

        CekilisSonucuActivity detay = detayiAc(sayisal);

        assertEquals(Utils.formatYYYYMMDDtoNice(sayisal.getSonCekilisTarihiYYYYMMDD()) + " / No: " + son.cekilisNo,
                ((TextView) detay.findViewById(R.id.textViewCekilisTarihi)).getText().toString());
        // Balls are zero-padded to two digits, and the two extra numbers 8 and 2 follow the six
        // main ones as "08 02".
        assertEquals("03 11 24 35 47 90 08 02", metin(detay.findViewById(R.id.layoutSonucRakamlar)));
        // A row with zero winners gets " (Devir)" after its count, while the row with 4 winners
        // shows only the count.
        assertEquals("6 " + tl(12500) + " 0 (Devir)\n5 " + tl(60) + " 4", metin(detay.findViewById(R.id.layoutBilenlerTablosu)));
        assertEquals(View.VISIBLE, detay.findViewById(R.id.layoutBilenlerSuperstar).getVisibility());
        assertEquals("6+SS " + tl(3000) + " 2", metin(detay.findViewById(R.id.layoutBilenlerTablosuSuperstar)));
        // The Milli Piyango prize panels stay hidden for a numbers game.
        assertEquals(View.GONE, detay.findViewById(R.id.layoutMPOduller).getVisibility());
        // No video id is served: the lookup finds none and the button goes.
        idleUntil(() -> detay.findViewById(R.id.fabCekilisSonucuVideo).getVisibility() == View.GONE);
    }

    @Test
    public void aWonJackpotShowsItsPrizeAndSansTopuKeysShowAPlus() throws Exception {
        LotoYeni sansTopu = SansTopu.getInstance();
        CekilisNoYil son = sansTopu.getSonCekilisNoAndYil();
        putCekilis(server, sansTopu, son.cekilisNo, son.yil, cekilisJson(son.cekilisNo, sansTopu.getSonCekilisTarihiYYYYMMDD(),
                Arrays.asList(1, 2, 3, 4, 5), 6, null, 4000000, "5p1", 2000000, 1, "5", 50000, 0));

        CekilisSonucuActivity detay = detayiAc(sansTopu);

        assertEquals("01 02 03 04 05 06", metin(detay.findViewById(R.id.layoutSonucRakamlar)));
        // The served key "5p1" is shown as "5+1", and its 2000000 prize as tl(2000).
        assertEquals("5+1 " + tl(2000) + " 1\n5 " + tl(50) + " 0", metin(detay.findViewById(R.id.layoutBilenlerTablosu)));
        // Without a tableResultSuperstar array the SuperStar section is hidden.
        assertEquals(View.GONE, detay.findViewById(R.id.layoutBilenlerSuperstar).getVisibility());
    }

    @Test
    public void milliPiyangoDetayShowsThePrizeCategoriesAsExpandablePanels() throws Exception {
        // The draw's dateDetails "12/09/2023" is checked below as "09.12.2023" in the heading.
        putCekilis(server, MilliPiyango.getInstance(), 47, 2023, "{\"number\":47,\"dateDetails\":\"12/09/2023\","
                + "\"firstCategoryName\":\"Büyük İkramiye\",\"firstCategoryWinning\":[\"0123456\"],"
                + "\"secondCategoryName\":\"İkinci İkramiye\",\"secondCategoryWinning\":[\"1234567\",\"7654321\"],"
                + "\"categories\":[{\"category\":\"Son iki rakam\",\"winningSeries\":[\"12\",\"34\"]}]}");

        CekilisSonucuActivity detay = detayiAc(MilliPiyango.getInstance());

        assertEquals("09.12.2023 / No: 47", ((TextView) detay.findViewById(R.id.textViewCekilisTarihi)).getText().toString());
        assertEquals(View.GONE, detay.findViewById(R.id.layoutBilenlerTablosu).getVisibility());
        ViewGroup oduller = detay.findViewById(R.id.layoutMPOduller);
        // Panels are expected in the order first category, second category, then each entry of
        // categories, with the tickets joined by spaces.
        String[][] beklenen = {{"Büyük İkramiye", "0123456"}, {"İkinci İkramiye", "1234567 7654321"}, {"Son iki rakam", "12 34"}};
        assertEquals(beklenen.length, oduller.getChildCount());
        for (int i = 0; i < beklenen.length; i++) {
            View panel = oduller.getChildAt(i);
            TextView baslik = panel.findViewById(R.id.textViewMPSonucHeader);
            assertEquals(beklenen[i][0], baslik.getText().toString());
            assertEquals(beklenen[i][1], metin(panel.findViewById(R.id.flexboxLayoutBiletler)));
            // Each panel starts collapsed; clicking its header shows the tickets and sets the
            // header in bold.
            assertEquals(View.GONE, panel.findViewById(R.id.flexboxLayoutBiletler).getVisibility());
            panel.findViewById(R.id.expansionHeader).performClick();
            assertEquals(View.VISIBLE, panel.findViewById(R.id.flexboxLayoutBiletler).getVisibility());
            assertEquals(Typeface.BOLD, baslik.getTypeface().getStyle());
        }
    }

    @Test
    public void theVideoButtonOpensTheVideoOfTheLookedUpId() throws Exception {
        // Uses the second game of LotoFactory.lotolar.
        LotoYeni loto = LotoFactory.lotolar.get(1);
        CekilisNoYil son = loto.getSonCekilisNoAndYil();
        sonCekilisiSun(server, loto);
        // The result is downloaded directly and passed as the LOTOSONUC extra, so both screens
        // below open without the main screen.
        Intent intent = new Intent().putExtra("LOTOSONUC", NetworkUtils.downloadCekilisSonucu(loto, son.cekilisNo, son.yil));
        CekilisSonucuActivity ilk = Robolectric.buildActivity(CekilisSonucuActivity.class, intent).setup().get();
        // The first screen's lookup gets no video id, so its button is hidden.
        idleUntil(() -> ilk.findViewById(R.id.fabCekilisSonucuVideo).getVisibility() == View.GONE);
        // Registers a yt reply under the request key that sonYanitsiz picks from the server, so
        // the second screen's lookup receives vId-42.
        server.put(sonYanitsiz(server), "{\"yt\":\"vId-42\"}");

        CekilisSonucuActivity detay = Robolectric.buildActivity(CekilisSonucuActivity.class, intent).setup().get();
        View video = detay.findViewById(R.id.fabCekilisSonucuVideo);
        // Waits for the click listener, which is set only once the lookup has answered.
        idleUntil(video::hasOnClickListeners);
        video.performClick();

        Intent acilan = shadowOf(detay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, acilan.getAction());
        // The click opens a vnd.youtube URI built from the served id, and the button stays
        // visible.
        assertEquals("vnd.youtube:vId-42", acilan.getDataString());
        assertEquals(View.VISIBLE, video.getVisibility());
    }
}
