package com.jalronix.loto.network;

import static org.junit.Assert.assertEquals;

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
        server.put(ResultsServer.key("GET", loto.getMPCekilisSonucURL(12, 2023)),
                "{'number':12,'dateDetails':'3/25/2023','winningNumber':[4,8,15,16,23,42],"
                        + "'numberJolly':[7],'superstar':[10],'jackpot':5000000,"
                        + "'tableResult':[{'numbersMatched':'6','prizeWinner':9000000,'totalWinners':1}]}");

        CekilisSonucuYeni cekilis = NetworkUtils.downloadCekilisSonucu(loto, 12, 2023);

        assertEquals(loto, cekilis.lotoTuru);
        assertEquals(12, cekilis.cekilisNo);
        assertEquals(2023, cekilis.yil);
        assertEquals(Arrays.asList(4, 8, 15, 16, 23, 42), cekilis.cikanSayilar);
        assertEquals(9000, cekilis.buyukIkramiye, 0.001);
        assertEquals(5000, cekilis.devredenBuyukIkramiye, 0.001);
    }
}
