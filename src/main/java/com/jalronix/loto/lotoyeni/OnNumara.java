/*
 * Describes one number game to the shared LotoYeni code: a 10-of-80 game with 22 numbers drawn on
 * Mondays and Thursdays. Its getters return fixed constants. Its draw calendar comes from one
 * static CekilisTakvimi shared by every caller, and coupon checks go to KuponKontrolu. Because all
 * three extra-number and SuperStar flags are false, a column's prize key is just its count of
 * matched numbers.
 */
package com.jalronix.loto.lotoyeni;

import com.jalronix.loto.R;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kupon.Kupon;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class OnNumara extends LotoYeni {

    private static final String ID = "onnumara";

    /**
     * Lazy singleton, created on first getInstance. The method is synchronized, so concurrent
     * first calls build only one instance.
     */
    private static volatile OnNumara instance;

    private static final String NICE_NAME = "On Numara";

    private static final String COLOR_DARK = "#99E65100";
    private static final String COLOR = "#E65100";

    /**
     * The three URL parameters hold the same value; each getter returns its own constant, so they
     * can differ later without touching the others.
     */
    private static final String URL_PARAM_LOTO_TURU = "onnumara";
    private static final String URL_PARAM_YOUTUBE = "onnumara";
    private static final String URL_PARAM_KUPON_KONTROL_LOTO_TURU = "onnumara";

    /**
     * 10 of 80 played, 22 drawn, with no extra number and no SuperStar.
     */
    private static final int KAC_SAYIDAN_SECILMELI = 80;
    private static final int KAC_SAYI_SECILMELI = 10;
    private static final int CEKILISTE_KAC_SAYI_CIKIYOR = 22;
    /**
     * -1 marks the pools this game lacks, matching hasEkstraSayiOynanan, hasEkstraSayiCekilen and
     * hasSuperStar, which all return false.
     */
    private static final int KAC_SAYIDAN_SECILMELI_EKSTRA = -1;
    private static final int KAC_SAYIDAN_SECILMELI_SUPERSTAR = -1;
    private static final String SUPERSTAR_START_DATE = "";
    /**
     * At most six columns on one coupon of this game.
     */
    private static final int MAKSIMUM_KOLON_SAYISI = 6;

    /**
     * Raw numbersMatched key of the jackpot row ("+" written as "p").
     */
    private static final String BUYUK_IKRAMIYE_BILEN_KISI_KEY = "10";

    private static final String PREF_KEY_NOTIFICATION_ACTIVE = "KEY_BILDIRIM_ON_NUMARA";

    private static final int YUVARLAK_SAYI_TEXT_SIZE_MAIN = 12;
    private static final int YUVARLAK_SAYI_TEXT_SIZE_CEKILIS_SONUCU = 14;

    /**
     * Uses Calendar DAY_OF_WEEK constants, which CekilisTakvimi compares against each day it
     * walks.
     */
    private static final List<Integer> CEKILIS_GUNLERI = Arrays.asList(Calendar.MONDAY, Calendar.THURSDAY);

    /**
     * First draw Monday 3 August 2020.
     */
    private static final CekilisTakvimi CEKILIS_TAKVIMI = new CekilisTakvimi(CEKILIS_GUNLERI, 2020, Calendar.AUGUST, 3);

    public static synchronized OnNumara getInstance() {
        if (instance == null) {
            instance = new OnNumara();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get the single instance.
     */
    private OnNumara() {
        super();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getBuyukIkramiyeBilenKisiKey() {
        return BUYUK_IKRAMIYE_BILEN_KISI_KEY;
    }

    @Override
    public int getKacSayidanSecilmeli() {
        return KAC_SAYIDAN_SECILMELI;
    }

    @Override
    public int getKacSayidanSecilmeliSuperStar() {
        return KAC_SAYIDAN_SECILMELI_SUPERSTAR;
    }

    @Override
    public int getKacSayidanSecilmeliEkstra() {
        return KAC_SAYIDAN_SECILMELI_EKSTRA;
    }

    @Override
    public int getKacSayiSecilmeli() {
        return KAC_SAYI_SECILMELI;
    }

    @Override
    public int getCekilisteKacSayiCikiyor() {
        return CEKILISTE_KAC_SAYI_CIKIYOR;
    }

    @Override
    public String getURLParamKuponKontrolLotoTuru() {
        return URL_PARAM_KUPON_KONTROL_LOTO_TURU;
    }

    @Override
    public String getURLParamLotoTuru() {
        return URL_PARAM_LOTO_TURU;
    }

    @Override
    public String getURLParamYoutube() {
        return URL_PARAM_YOUTUBE;
    }

    @Override
    public String getNiceName() {
        return NICE_NAME;
    }

    @Override
    public String getLotoColor() {
        // Passes the normal colour first and the dark one second; temaRengi picks between them.
        return temaRengi(COLOR, COLOR_DARK);
    }

    @Override
    public boolean hasEkstraSayiOynanan() {
        return false;
    }

    @Override
    public boolean hasSuperStar() {
        return false;
    }

    @Override
    public String getSuperstarStartDate() {
        return SUPERSTAR_START_DATE;
    }

    @Override
    public boolean hasEkstraSayiCekilen() {
        return false;
    }

    @Override
    public int getMaksimumKolonSayisi() {
        return MAKSIMUM_KOLON_SAYISI;
    }

    @Override
    public int getLotoImage() {
        return R.drawable.image_on_numara;
    }

    @Override
    public int getLotoImageYan() {
        return R.drawable.image_on_numara_yan;
    }

    @Override
    public int getLotoFabYeniResourceID() {
        return R.id.fab_yeni_on_numara;
    }

    @Override
    public String getPrefKeyNotificationActive() {
        return PREF_KEY_NOTIFICATION_ACTIVE;
    }

    @Override
    public int getYuvarlakSayiTextSizeMain() {
        return YUVARLAK_SAYI_TEXT_SIZE_MAIN;
    }

    @Override
    public int getYuvarlakSayiTextSizeCekilisSonucu() {
        return YUVARLAK_SAYI_TEXT_SIZE_CEKILIS_SONUCU;
    }

    @Override
    public List<Integer> getCekilisGunleri() {
        // Returns the same fixed-size list every call. CEKILIS_TAKVIMI holds this same list, so
        // setting an element here would also change the draw days used by the calendar.
        return CEKILIS_GUNLERI;
    }

    @Override
    protected Map<Integer, Integer> getCekilisNumaralari() {
        // Maps a YYYYMMDD date to its draw number, recomputed at most once per day. Example:
        // Monday 3 August 2020 is 1 and Thursday 6 August 2020 is 2. In 2021 the count restarts,
        // so Monday 4 January 2021, the first draw day that year, is 1.
        return CEKILIS_TAKVIMI.getCekilisNumaralari();
    }

    @Override
    public List<Integer> getCekilisTarihleriSirali() {
        // Ascending, since CekilisTakvimi walks forward day by day; it ends 60 days past today.
        return CEKILIS_TAKVIMI.getCekilisTarihleriSirali();
    }

    @Override
    public Calendar getIlkCekilisTarihi() {
        return CEKILIS_TAKVIMI.getIlkCekilisTarihi();
    }

    @Override
    public void kuponKontrolEt(Kupon kupon, CekilisSonucuYeni cekilisSonucuYeni) {
        // Example: a column of 10 with 6 numbers among the 22 drawn gives bilinenSayi 6. With no
        // jolly, ekstraTuttu stays false, so the column earns the prizeWinner of row "6", or 0
        // when the table has no such row.
        KuponKontrolu.kuponKontrolEt(this, kupon, cekilisSonucuYeni);
    }
}
