/*
 * Serves draw JSON from the local server under the key of the address that NetworkUtils requests.
 * It then checks how downloadCekilisSonucu turns that JSON into a CekilisSonucuYeni, and how it
 * behaves when the answer is empty. The test's put calls and the rule are both built on the same
 * server instance.
 */
package com.jalronix.loto.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.TestSonuclar;
import com.jalronix.loto.stubs.server.ResultsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * NetworkUtils against the local results server, which answers at the address the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private final ResultsServer server = new ResultsServer();
    @Rule
    public final TestRule sunucu = TestSonuclar.sunucu(server);

    @Test
    public void downloadCekilisSonucuReadsTheDrawServedForItsAddress() throws Exception {
        LotoYeni loto = LotoFactory.getLotoTuruById("sayisalloto");
        // The key pairs GET with the URL built by the game itself, so the download is answered
        // only if it asks exactly that address.
        server.put(ResultsServer.key("GET", loto.getMPCekilisSonucURL(12, 2023)),
                "{'number':12,'dateDetails':'3/25/2023','winningNumber':[4,8,15,16,23,42],"
                        + "'numberJolly':[7],'superstar':[10],'jackpot':5000000,"
                        + "'tableResult':[{'numbersMatched':'6','prizeWinner':9000000,'totalWinners':1}]}");

        CekilisSonucuYeni cekilis = NetworkUtils.downloadCekilisSonucu(loto, 12, 2023);

        // Game, number and year come from the call's arguments. The date 3/25/2023 becomes
        // 20230325, and the jackpot 5000000 becomes 5000.
        assertEquals(loto, cekilis.lotoTuru);
        assertEquals(12, cekilis.cekilisNo);
        assertEquals(2023, cekilis.yil);
        assertEquals("20230325", cekilis.cekilisTarihi);
        assertEquals(Arrays.asList(4, 8, 15, 16, 23, 42), cekilis.cikanSayilar);
        assertEquals(9000, cekilis.buyukIkramiye, 0.001);
        assertEquals(5000, cekilis.devredenBuyukIkramiye, 0.001);
    }

    @Test
    public void anEmptyAnswerIsAskedAgainAndThenFromTheFallbackAddress() throws Exception {
        LotoYeni loto = LotoFactory.getLotoTuruById("sanstopu");
        String adres = ResultsServer.key("GET", loto.getMPCekilisSonucURL(13, 2023));
        // An empty body is served so that the download fails at this address and moves on.
        server.put(adres, "");
        try {
            NetworkUtils.downloadCekilisSonucu(loto, 13, 2023);
            fail("nothing was served");
        } catch (Exception beklenen) {
            // all three asked: the address twice, then the fallback
        }
        // The fallback's full address is not built here, so its key is taken from the last request
        // the server left unanswered. That request is a POST carrying game id, draw number and
        // year in its query.
        List<String> yanitsizlar = server.getUnanswered();
        String yedek = yanitsizlar.get(yanitsizlar.size() - 1);
        assertTrue(yedek, yedek.startsWith("POST ") && yedek.endsWith("?loto=sanstopu&no=13&year=2023"));

        // Once the fallback key is answered, the next download succeeds, and 02/15/2023 comes out
        // as 20230215.
        server.put(yedek, "{'number':13,'dateDetails':'02/15/2023','winningNumber':[1,2,3,4,5],'numberJolly':[6],'jackpot':0,'tableResult':[]}");
        CekilisSonucuYeni cekilis = NetworkUtils.downloadCekilisSonucu(loto, 13, 2023);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), cekilis.cikanSayilar);
        assertEquals("20230215", cekilis.cekilisTarihi);
    }
}
