/*
 * Singleton game type that supplies an id, display name, URL parameters, a theme-dependent color
 * and an image. Its numeric settings return -1, while its reference-typed settings, draw weekdays,
 * date-to-number map, sorted dates and first draw date return null, so it carries no draw
 * schedule, and coupon checking throws UnsupportedOperationException. LotoFactory includes it only
 * in lotolarWMilliPiyango and in the id and game-code lookups.
 */
package com.jalronix.loto.lotoyeni;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kupon.Kupon;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MilliPiyango extends LotoYeni {

    private static final String ID = "millipiyango";

    /**
     * volatile together with the synchronized getInstance means the first caller creates the
     * instance and every later caller sees that same object.
     */
    private static volatile MilliPiyango instance;

    private static final String NICE_NAME = "Milli Piyango";

    /**
     * Same RGB as COLOR with a 0x99 alpha prefix in Android's #AARRGGBB form, used for every theme
     * other than "Açık Renk".
     */
    private static final String COLOR_DARK = "#9923AAE2";
    private static final String COLOR = "#23AAE2";

    /**
     * Fills the game part of the address getMPCekilisSonucURL builds, giving base +
     * ".millypiyango." + draw number + "." + year + ".json".
     */
    private static final String URL_PARAM_LOTO_TURU = "millypiyango";
    private static final String URL_PARAM_YOUTUBE = "millypiyango";
    private static final String URL_PARAM_KUPON_KONTROL_LOTO_TURU = "json";

    /**
     * Synchronizing the whole method makes the null check and the creation one step, so two
     * threads cannot build two instances.
     */
    public static synchronized MilliPiyango getInstance() {
        if (instance == null) {
            instance = new MilliPiyango();
        }
        return instance;
    }

    private MilliPiyango() {
        super();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getBuyukIkramiyeBilenKisiKey() {
        return null;
    }

    @Override
    public int getKacSayidanSecilmeli() {
        return -1;
    }

    @Override
    public int getKacSayidanSecilmeliSuperStar() {
        return -1;
    }

    @Override
    public int getKacSayidanSecilmeliEkstra() {
        return -1;
    }

    @Override
    public int getKacSayiSecilmeli() {
        return -1;
    }

    @Override
    public int getCekilisteKacSayiCikiyor() {
        return -1;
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
        // Reads the "SETTINGS_THEME" preference on every call, so a theme change shows on the next
        // call without rebuilding the singleton.
        String title = LotoApplication.getInstance().getSharedPrefsLoto().getString("SETTINGS_THEME", "Açık Renk");
        if (title.equals("Açık Renk")) {
            return COLOR;
        }
        return COLOR_DARK;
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
        return "";
    }

    @Override
    public boolean hasEkstraSayiCekilen() {
        return false;
    }

    @Override
    public int getMaksimumKolonSayisi() {
        return -1;
    }

    @Override
    public int getLotoImage() {
        return R.drawable.image_millipiyango;
    }

    @Override
    public int getLotoImageYan() {
        return -1;
    }

    @Override
    public int getLotoFabYeniResourceID() {
        return -1;
    }

    @Override
    public String getPrefKeyNotificationActive() {
        return null;
    }

    @Override
    public int getYuvarlakSayiTextSizeMain() {
        return -1;
    }

    @Override
    public int getYuvarlakSayiTextSizeCekilisSonucu() {
        return -1;
    }

    @Override
    public List<Integer> getCekilisGunleri() {
        // Returns null, so the schedule methods of LotoYeni, such as getSonCekilisTarihiYYYYMMDD
        // and getIleridekiIlkCekilisTarihi, must not be called on this type.
        return null;
    }

    @Override
    protected Map<Integer, Integer> getCekilisNumaralari() {
        return null;
    }

    @Override
    public List<Integer> getCekilisTarihleriSirali() {
        return null;
    }

    @Override
    public Calendar getIlkCekilisTarihi() {
        return null;
    }

    @Override
    public void kuponKontrolEt(Kupon kupon, CekilisSonucuYeni cekilisSonucuYeni) {
        // Callers must not check coupons through this type; every call throws.
        throw new UnsupportedOperationException();
    }
}
