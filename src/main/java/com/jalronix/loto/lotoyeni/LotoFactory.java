/*
 * Keeps the registry of game singletons. A static block, run once when the class loads, fills
 * lotolar with four games, derives lotolarNiceNames and lotolarIds from it at matching indexes,
 * then builds lotolarWMilliPiyango from the same four plus MilliPiyango. The lookups by string id
 * and by numeric game code return those same singletons, and getLotoTurleriNice joins the four
 * display names.
 */
package com.jalronix.loto.lotoyeni;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class LotoFactory {

    /**
     * The order here sets the order of both arrays and of getLotoTurleriNice; MilliPiyango is not
     * in this list.
     */
    public static List<LotoYeni> lotolar;

    public static CharSequence[] lotolarNiceNames;

    /**
     * Parallel to lotolarNiceNames: index i in each describes the game at lotolar.get(i).
     */
    public static CharSequence[] lotolarIds;

    public static List<LotoYeni> lotolarWMilliPiyango;

    static {
        LotoYeni lotoYeni;

        lotolar = new LinkedList<>();
        lotoYeni = SayisalLotoCilgin.getInstance();
        lotolar.add(lotoYeni);
        lotoYeni = SuperLoto.getInstance();
        lotolar.add(lotoYeni);
        lotoYeni = OnNumara.getInstance();
        lotolar.add(lotoYeni);
        lotoYeni = SansTopu.getInstance();
        lotolar.add(lotoYeni);

        // Both arrays are sized from lotolar after it is complete, so a game added above also
        // appears in them.
        lotolarNiceNames = new CharSequence[lotolar.size()];
        lotolarIds = new CharSequence[lotolar.size()];
        for (int i = 0; i < lotolar.size(); i++) {
            lotolarNiceNames[i] = lotolar.get(i).getNiceName();
            lotolarIds[i] = lotolar.get(i).getId();
        }

        lotolarWMilliPiyango = new LinkedList<>();
        lotoYeni = SayisalLotoCilgin.getInstance();
        lotolarWMilliPiyango.add(lotoYeni);
        lotoYeni = SuperLoto.getInstance();
        lotolarWMilliPiyango.add(lotoYeni);
        lotoYeni = OnNumara.getInstance();
        lotolarWMilliPiyango.add(lotoYeni);
        lotoYeni = SansTopu.getInstance();
        lotolarWMilliPiyango.add(lotoYeni);
        lotoYeni = MilliPiyango.getInstance();
        lotolarWMilliPiyango.add(lotoYeni);
    }

    public static LotoYeni getLotoTuruById(String lotoId) {
        LotoYeni lotoTuru = null;
        // Unknown ids give null, and a null id throws NullPointerException because a switch on a
        // String does not accept null.
        switch (lotoId) {
            case "sayisalloto":
                lotoTuru = SayisalLotoCilgin.getInstance();
                break;
            case "superloto":
                lotoTuru = SuperLoto.getInstance();
                break;
            case "onnumara":
                lotoTuru = OnNumara.getInstance();
                break;
            case "millipiyango":
                lotoTuru = MilliPiyango.getInstance();
                break;
            case "sanstopu":
                lotoTuru = SansTopu.getInstance();
                break;
            default:
                break;
        }
        return lotoTuru;
    }

    public static LotoYeni getLotoTuruByGameCode(String gameCode) {
        LotoYeni lotoTuru = null;
        // The codes "101" to "105" map to the five games, MilliPiyango included; any other code
        // gives null.
        switch (gameCode) {
            case "101":
                lotoTuru = SayisalLotoCilgin.getInstance();
                break;
            case "102":
                lotoTuru = SuperLoto.getInstance();
                break;
            case "103":
                lotoTuru = OnNumara.getInstance();
                break;
            case "104":
                lotoTuru = SansTopu.getInstance();
                break;
            case "105":
                lotoTuru = MilliPiyango.getInstance();
                break;
            default:
                break;
        }
        return lotoTuru;
    }

    public static String getLotoTurleriNice() {
        // Joins only the four games in lotolar, separated by ", ", so MilliPiyango never appears.
        return lotolar.stream().map(LotoYeni::getNiceName).collect(Collectors.joining(", "));
    }

}
