/*
 * Base type for a lottery game: subclasses supply constants, UI resources and the schedule data
 * (draw weekdays, a map from YYYYMMDD integers to draw numbers and a sorted list of those dates),
 * and the concrete methods here turn that data into the last draw date, draw numbers with years,
 * date ranges and upcoming draw dates. Dates move around as YYYYMMDD integers or strings, and the
 * year of a key k is k / 10000. A cut-off of 21:45 decides whether a draw held today counts as
 * done. Equality and hashing use only getId.
 */
package com.jalronix.loto.lotoyeni;

import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class LotoYeni implements Serializable {

    /**
     * Kept Base-64 encoded and decoded with Utils.decB64 when getMPCekilisSonucURL builds the
     * address.
     */
    protected static final String URL_MPI = "aHR0cHM6Ly93d3cubWlsbGlwaXlhbmdvb25saW5lLmNvbS9zaXNhbHNhbnMvZHJhd2RldGFpbHM=";

    protected LotoYeni() {
    }

    public abstract String getId();

    // ABSTRACT FUNCTIONS ----------------------------------------------
    public abstract int getKacSayidanSecilmeli();

    public abstract int getKacSayidanSecilmeliSuperStar();

    public abstract int getKacSayidanSecilmeliEkstra();

    public abstract int getKacSayiSecilmeli();

    public abstract int getCekilisteKacSayiCikiyor();

    public abstract String getURLParamKuponKontrolLotoTuru();

    public abstract String getURLParamLotoTuru();

    public abstract String getURLParamYoutube();

    public abstract String getNiceName();

    public abstract String getLotoColor();

    public abstract boolean hasEkstraSayiOynanan();

    public abstract boolean hasSuperStar();

    public abstract boolean hasEkstraSayiCekilen();

    public abstract int getMaksimumKolonSayisi();

    public abstract String getSuperstarStartDate();

    public abstract int getLotoImage();

    public abstract int getLotoImageYan();

    // fab -> floating action button
    public abstract int getLotoFabYeniResourceID();

    public abstract String getPrefKeyNotificationActive();

    public abstract int getYuvarlakSayiTextSizeMain();

    public abstract int getYuvarlakSayiTextSizeCekilisSonucu();

    public abstract List<Integer> getCekilisGunleri();

    /**
     * Keys are draw dates as YYYYMMDD integers and values their draw numbers;
     * getSonCekilisNoAndYil, both getCekilisNoOfTarih overloads and the range methods all read it.
     */
    protected abstract Map<Integer, Integer> getCekilisNumaralari();

    /**
     * Must be in ascending date order, because getCekilisTarihiOfYilAndCekilisNo counts forward
     * through it by index.
     */
    public abstract List<Integer> getCekilisTarihleriSirali();

    public abstract Calendar getIlkCekilisTarihi();

    public abstract String getBuyukIkramiyeBilenKisiKey();

    // CONCRETE FUNCTIONS ----------------------------------------------
    public String getMPCekilisSonucURL(int cekilisNo, int yil) {
        // Joins the decoded base, the game's URL parameter, the draw number and the year with
        // dots, e.g. draw 12 of year Y gives base + "." + param + ".12." + Y + ".json".
        return Utils.decB64(URL_MPI) + "." + getURLParamLotoTuru() + "." + cekilisNo + "." + yil + ".json";
    }

    public abstract void kuponKontrolEt(Kupon kupon, CekilisSonucuYeni cekilisSonucuYeni);

    public String getSonCekilisTarihiYYYYMMDD() {
        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so getCekilisGunleri has to
        // use those values.
        Calendar calendar = Utils.getCalendarTRInstance();
        if (this.getCekilisGunleri().contains(calendar.get(Calendar.DAY_OF_WEEK))) {
            int add;
            // After 21:45 the date moves forward a day and the loop below walks back to the
            // nearest draw day, which is today unless tomorrow is also a draw day; before the
            // cut-off it moves back a day so the search starts from yesterday.
            if (calendar.get(Calendar.HOUR_OF_DAY) == 21 && calendar.get(Calendar.MINUTE) > 45 ||
                    calendar.get(Calendar.HOUR_OF_DAY) > 21) // bugün çekiliş varsa ama çekiliş bitmişse
            {
                add = 1;
            } else // çekiliş henüz bitmemişse
            {
                add = -1;
            }
            calendar.add(Calendar.DATE, add);
        }
        // On a day that is not a draw day this alone steps back to the previous draw day.
        while (!this.getCekilisGunleri().contains(calendar.get(Calendar.DAY_OF_WEEK))) {
            calendar.add(Calendar.DATE, -1);
        }
        return Utils.DATE_FORMAT_YYYYMMDD.format(calendar.getTime());
    }

    public CekilisNoYil getSonCekilisNoAndYil() {
        //son çekilişi bulalım
        Integer sonCekilisTarihi = Integer.parseInt(this.getSonCekilisTarihiYYYYMMDD());
        // A YYYYMMDD integer divided by 10000 keeps only YYYY; a date missing from the map yields
        // a null draw number.
        return new CekilisNoYil(this.getCekilisNumaralari().get(sonCekilisTarihi), sonCekilisTarihi / 10000);
    }

    public int getCekilisNoOfTarih(Calendar cekilisTarihiOrijinal) {
        // Unboxing the map value throws NullPointerException when the date is not in the map.
        return this.getCekilisNumaralari().get(Utils.calendarToYYYYMMDDINT(cekilisTarihiOrijinal));
    }

    public int getCekilisNoOfTarih(String tarihYYYYMMDD) {
        // Same lookup from a YYYYMMDD string; a non-numeric string throws NumberFormatException
        // from parseInt.
        return this.getCekilisNumaralari().get(Integer.parseInt(tarihYYYYMMDD));
    }

    public String getCekilisTarihiOfYilAndCekilisNo(int yil, int cekilisNo) {
        // Builds yil followed by month 08 for one special-cased year, or month 01 otherwise, with
        // day 00, so adding index 1 to 4 probes the first four days of that month.
        int cekilisTarihi = Integer.parseInt(yil + (yil == 2020 ? "0800" : "0100"));
        int bulunanCekilisTarihi = -1;
        int index = 1;
        // yılın ilk çekilişini başlangıç tarihinden sonraki ilk 4 günde arayalım
        for (; index < 5; index++) {
            // her index için;
            int calisanCekilisTarihi = cekilisTarihi + index;
            // onun arttırılmışıyla test et
            Integer cekilisNumarasi = this.getCekilisNumaralari().get(calisanCekilisTarihi);
            if (cekilisNumarasi != null) {
                bulunanCekilisTarihi = calisanCekilisTarihi;
                break;
            }
        }
        // indexOf finds the first draw of the year; the cekilisNo-th draw sits cekilisNo - 1
        // entries later, e.g. cekilisNo 3 is two entries after it. This relies on that first draw
        // lying within the four days probed above.
        int indexOfCekilisTarihiFromSirali = this.getCekilisTarihleriSirali().indexOf(bulunanCekilisTarihi);
        // yılın ilk çekilişinden itibaren cekilisNo'ncu çekilişin tarihi
        return String.valueOf(this.getCekilisTarihleriSirali().get(indexOfCekilisTarihiFromSirali + cekilisNo - 1));
    }

    public List<CekilisNoYil> getCekilisNumaralariVeYillar(String ofsetYYYYMMDDTamTarih) {
        int ofset;
        // A null offset starts from getIlkCekilisTarihi; the strict > below leaves the offset date
        // itself out, while the last draw date is included.
        if (ofsetYYYYMMDDTamTarih == null) {
            ofset = Utils.calendarToYYYYMMDDINT(this.getIlkCekilisTarihi());
        } else {
            ofset = Integer.parseInt(ofsetYYYYMMDDTamTarih);
        }

        int untilInt = Integer.parseInt(getSonCekilisTarihiYYYYMMDD());

        // Records the upper bound and the subclass in the Crashlytics log, which is attached to
        // later crash reports.
        FirebaseCrashlytics.getInstance()
                .log("getCekilisNumaralariVeYillar() : " + untilInt + " Class : " + this.getClass().getName());

        int finalOfset = ofset;
        // Keys are sorted before mapping, so the list runs oldest first whatever the map's own
        // order.
        List<CekilisNoYil> list = this.getCekilisNumaralari().keySet().stream()
                .filter(i -> i > finalOfset && i <= untilInt)
                .sorted()
            .map(k -> new CekilisNoYil(this.getCekilisNumaralari().get(k), k / 10000))
            .collect(Collectors.toList());

        return list;
    }

    public List<Calendar> getCekilisTarihleri(Calendar baslangicTarihi, Calendar bitisTarihi) {
        // Only an end date equal to today is adjusted for the 21:45 cut-off; any other end date is
        // used as given. Both Calendars passed in are changed in place.
        String tamTarihSuAn = Utils.calendarToYYYYMMDD(Utils.getCalendarTRInstance());
        String tamTarihBitis = Utils.calendarToYYYYMMDD(bitisTarihi);
        if (tamTarihBitis.equals(tamTarihSuAn)) { // bitiş tarihi bugünse
            // bugün çekiliş günüyse
            if (this.getCekilisGunleri().contains(bitisTarihi.get(Calendar.DAY_OF_WEEK))) {
                int add;
                if (bitisTarihi.get(Calendar.HOUR_OF_DAY) == 21 && bitisTarihi.get(Calendar.MINUTE) > 45 ||
                        bitisTarihi.get(Calendar.HOUR_OF_DAY) > 21)  { // çekiliş saati geçmişse
                    add = 1;
                } else { // çekiliş var ama bitmemişse
                    add = -1;
                }
                // Moving back a day keeps today's unheld draw out of the range; moving forward
                // keeps today inside it once the time is zeroed below.
                bitisTarihi.add(Calendar.DAY_OF_MONTH, add);
            }
        }
        // Times are zeroed on both ends so compareTo and the YYYYMMDD conversions compare whole
        // days only.
        bitisTarihi.set(Calendar.HOUR_OF_DAY, 0);
        bitisTarihi.set(Calendar.MINUTE, 0);
        bitisTarihi.set(Calendar.SECOND, 0);
        bitisTarihi.set(Calendar.MILLISECOND, 0);

        baslangicTarihi.set(Calendar.HOUR_OF_DAY, 0);
        baslangicTarihi.set(Calendar.MINUTE, 0);
        baslangicTarihi.set(Calendar.SECOND, 0);
        baslangicTarihi.set(Calendar.MILLISECOND, 0);

        if (bitisTarihi.compareTo(baslangicTarihi) < 0) {
            // A reversed range gives an empty list when the start is the first of a month and null
            // otherwise, so callers must handle both.
            if (baslangicTarihi.get(Calendar.DAY_OF_MONTH) == 1) { // başlangıç tarihi ayın 1'i ise boş liste dön
                return new ArrayList<>();
            }
            return null;
        }

        // Unlike getCekilisNumaralariVeYillar, both ends are inclusive and the keys are not
        // sorted, so the order follows the map's key order.
        List<Calendar> list = this.getCekilisNumaralari().keySet().stream()
                .filter(integer -> integer >= Utils.calendarToYYYYMMDDINT(baslangicTarihi) && integer <= Utils.calendarToYYYYMMDDINT(bitisTarihi))
                .map(cekilisTarihi -> Utils.fromYYYYMMDDToCalendar(String.valueOf(cekilisTarihi)))
                .collect(Collectors.toList());

        return list;
    }


    public String getIleridekiIlkCekilisTarihi() {
        Calendar c = Utils.getCalendarTRInstance();
        // From 21:00 on the search starts tomorrow; earlier, today counts if it is a draw day.
        if (c.get(Calendar.HOUR_OF_DAY) > 20) {
            c.add(Calendar.DATE, 1);
        }
        boolean next = true;
        // Advances one day at a time until the weekday is one of getCekilisGunleri.
        while (next) {
            for (Integer gun : this.getCekilisGunleri()) {
                if (gun == c.get(Calendar.DAY_OF_WEEK)) {
                    next = false;
                    break;
                }
            }

            if (next) {
                c.add(Calendar.DATE, 1);
            }
        }
        return Utils.calendarToYYYYMMDD(c);
    }

    public List<Calendar> getBirSonrakiCekilisBlogu(String cekilisSaati) {
        List<Calendar> list = new ArrayList<>();
        // Uses the device's default time zone, unlike the other methods, which use
        // Utils.getCalendarTRInstance.
        Calendar bugun = Calendar.getInstance();
        int gunAnlamindaSu_anG = bugun.get(Calendar.DAY_OF_WEEK);
        int su_anS = bugun.get(Calendar.HOUR_OF_DAY);
        int su_anD = bugun.get(Calendar.MINUTE);

        // cekilisSaati must be "HH:mm"; without a colon split[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] split = cekilisSaati.split(":");
        int cekilisS = Integer.parseInt(split[0]);
        int cekilisD = Integer.parseInt(split[1]);
        bugun.set(Calendar.HOUR_OF_DAY, cekilisS);
        bugun.set(Calendar.MINUTE, cekilisD);

        List<Integer> cekilisGunleri = getCekilisGunleri();
        ArrayList<Integer> diff = new ArrayList<>();
        for (Integer cekilisGun : cekilisGunleri) {
            // Differences are in weekday numbers, e.g. today 5 with draw days 2, 4 and 7 gives -3,
            // -1 and 2.
            diff.add(cekilisGun - gunAnlamindaSu_anG);
        }
        // Negative gaps wrap to next week and a same-day draw whose time has passed becomes 7, so
        // the example above becomes 4, 6 and 2, sorted to 2, 4, 6.
        List<Integer> siraliGunFarklari = diff.stream().map(d -> {
            if (d < 0) {
                return 7 + d; // -2 + 7 = 5 gibi düşün
            }
            if (d == 0 &&
                    (su_anS > cekilisS || (su_anS == cekilisS && su_anD >= cekilisD))) {
                return 7; // eğer günse ama saat gelmişse ertelemiş gibi 7 günü attırıyoruz
            }
            return d;
        }).sorted().collect(Collectors.toList());
        siraliGunFarklari.stream().forEachOrdered(day -> {
            // her fark bugüne göre olduğundan tarih her seferinde bugünden hesaplanır
            Calendar cekilisTarihi = (Calendar) bugun.clone();
            cekilisTarihi.add(Calendar.DATE, day);
            list.add(cekilisTarihi);
        });
        return list;
    }

    @Override
    public String toString() {
        return getNiceName();
    }


    /**
     * Sade karşılaştırmalar için eşittir fonksiyonu; yalnızca id karşılaştırılır.
     */
    @Override
    public boolean equals(Object object) {
        // Check for reference equality.
        if (object == this) {
            return true;
        }

        // Type check and cast.
        if (!(object instanceof LotoYeni)) {
            return false;
        }
        LotoYeni lotoYeni = (LotoYeni) object;

        // Compare the data members and return the accumulated result.
        return (this.getId().equals(lotoYeni.getId()));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Built only from getId, like equals, so equal games hash alike: 31 * 17 plus the id's
        // hash.
        result = 31 * result + this.getId().hashCode();
        return result;
    }

    /**
     * The theme switch of getLotoColor, as MilliPiyango makes it: only "Açık Renk", also the
     * default, gives the opaque color; any other theme the #99RRGGBB variant.
     */
    protected static String temaRengi(String renk, String koyuRenk) {
        String title = LotoApplication.getInstance().getSharedPrefsLoto().getString("SETTINGS_THEME", "Açık Renk");
        return title.equals("Açık Renk") ? renk : koyuRenk;
    }
}
