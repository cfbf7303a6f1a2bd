/*
 * Represents a lottery coupon: its type, its columns, the target draw (number, year and YYYYMMDD
 * date), a barcode for printed tickets, the result state and a notification link. Constructors and
 * setCekilisTarihi derive the draw number and year from the date, or the date from the number and
 * year, through the lottery type. The database methods pair each DAO insert, update or delete from
 * LotoDatabase with scheduling or cancelling a notification worker, whose UUID is stored in
 * uuidBildirim. equals and hashCode use only id, so coupons with the same id are equal, including
 * two still at the default id 0.
 */
package com.jalronix.loto.database.entity.kupon;

import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.utils.Utils;
import com.jalronix.loto.worker.WorkerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class Kupon implements Serializable
{
    public long id;
    public LotoYeni lotoTuru;
    public String kuponAdi;
    public List<Kolon> kolonlar = new ArrayList<>();
    public String uuidBildirim;
    public int cekilisNo;
    /**
     * Private so that outside callers go through setCekilisTarihi, which recomputes cekilisYili
     * and cekilisNo along with the date.
     */
    private String cekilisTarihi;     //YYYYMMDD
    public int cekilisYili;
    public boolean basili;
    public String barkod;   //sadece basılı kuponlar için
    public boolean sonuclandi;
    public double kazanc = 0;
    public boolean bildirimAktif;
    /**
     * These letters label columns by position in toTekSatirString, so a coupon can be labelled for
     * at most twelve columns.
     */
    public static final String[] KOLON_HARFLERI = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};

    public Kupon()
    {
    }

    /**
     * Targets the next upcoming draw of this type. It takes that draw's YYYYMMDD date, then
     * computes the draw number and year from a calendar built from the date.
     */
    public Kupon(LotoYeni lotoTuru)
    {
        this.lotoTuru = lotoTuru;
        cekilisTarihi = lotoTuru.getIleridekiIlkCekilisTarihi();
        final Calendar c = Utils.fromYYYYMMDDToCalendar(cekilisTarihi);
        cekilisNo = lotoTuru.getCekilisNoOfTarih(c);
        cekilisYili = Utils.fromYYYYMMDDToCalendar(cekilisTarihi).get(Calendar.YEAR);
    }

    /**
     * For a printed ticket whose draw number and year are already known. Here the date is looked
     * up from those two values instead of the other way round.
     */
    public Kupon(LotoYeni lotoTuru, boolean basili, String barkod, int cekilisNo, int cekilisYili)
    {
        this.lotoTuru = lotoTuru;
        this.basili = basili;
        this.barkod = barkod;
        this.cekilisNo = cekilisNo;
        this.cekilisYili = cekilisYili;
        cekilisTarihi = lotoTuru.getCekilisTarihiOfYilAndCekilisNo(cekilisYili, cekilisNo);
    }

    public String getCekilisTarihi()
    {
        return cekilisTarihi;
    }

    /**
     * Setting the date recomputes the year and the draw number, so lotoTuru must already be set or
     * this throws NullPointerException.
     */
    public void setCekilisTarihi(String cekilisTarihi)
    {
        this.cekilisTarihi = cekilisTarihi;
        cekilisYili = Utils.fromYYYYMMDDToCalendar(cekilisTarihi).get(Calendar.YEAR);
        cekilisNo = lotoTuru.getCekilisNoOfTarih(Utils.getCalendarTRInstance0000(cekilisTarihi));
    }

    /**
     * Returns the coupon name first, then the barcode for printed coupons. Otherwise it lists the
     * columns as "A.   x,   B.   y". Each column adds the four-character separator ",   ", and the
     * trailing one is cut off with substring. This path needs at least one column, because the cut
     * assumes a separator is there.
     */
    public String toTekSatirString()
    {
        if (kuponAdi != null)
            return kuponAdi;

        if (basili)
            return barkod;

        //bir tot string hazırlayıp dönelim...
        String ret = "";
        int kolonIndex = 0;
        for (Kolon kolon : kolonlar)
        {
            ret += KOLON_HARFLERI[kolonIndex] + ".   " + kolon.toNiceString() + ",   ";
            kolonIndex++;
        }
        //son kolonun sonundaki virgülü siliyoruz
        ret = ret.substring(0, ret.length() - 4);

        return ret;
    }

    /**
     * Starts from "\n" and adds "\n" + column + "\n" for each column. Dropping the first character
     * turns columns X and Y into "\nX\n\nY\n", with a blank line between columns. With no columns
     * the result is "".
     */
    public String toNiceString()
    {
        String ret = "\n";
        for (int i = 0; i < kolonlar.size(); i++)
            ret += "\n" + kolonlar.get(i).toNiceString() + "\n";

        return ret.substring(1);
    }

    /**
     * Builds the copy with the one-argument constructor, so it targets the next upcoming draw, not
     * this coupon's draw. Columns are deep-cloned. id, basili, barkod and uuidBildirim are not
     * carried over.
     */
    public Kupon klonla()
    {
        Kupon ret = new Kupon(this.lotoTuru);
        ret.kolonlar = new ArrayList<Kolon>();
        for (Kolon kolon : this.kolonlar)
            ret.kolonlar.add((Kolon) kolon.clone());
        ret.kuponAdi = this.kuponAdi;
        ret.sonuclandi = this.sonuclandi;
        ret.kazanc = this.kazanc;
        ret.bildirimAktif = this.bildirimAktif;
        return ret;
    }

    /**
     * Compares the YYYYMMDD strings lexically, which orders them by date because the format has a
     * fixed width. Returns true only when the draw date is on or before the latest draw and the
     * coupon is not yet resolved.
     */
    public boolean isTarihiGecmisAmaKontrolEdilmemis()
    {
        if (cekilisTarihi.compareTo(lotoTuru.getSonCekilisTarihiYYYYMMDD()) <= 0)
            return !sonuclandi;
        return false;
    }

    /**
     * Skips coupons that are already resolved. Otherwise the lottery type checks the columns
     * against the result, and the changed state is written back through the DAO.
     */
    public void kontrolEtVeDBdeGuncelle(CekilisSonucuYeni sonucuYeni)
    {
        //kuponu kontrol edip databasede güncelliyoruz...
        if (!this.sonuclandi)
        {
            lotoTuru.kuponKontrolEt(this, sonucuYeni);
            LotoDatabase.getInstance().getKuponDao().update(this);
        }
    }

    /**
     * Cancels the scheduled notification only when the coupon is unresolved and has a worker UUID.
     * The row is deleted in every case.
     */
    public void dBdenSilVeBildirimden()
    {
        if (!this.sonuclandi && this.uuidBildirim != null)
        {
            WorkerUtils.cancelNotificationWorker(UUID.fromString(this.uuidBildirim));
        }
        LotoDatabase.getInstance().getKuponDao().delete(this);
    }

    /**
     * The insert comes first because the generated id is passed to the notification worker. The
     * later update stores the worker UUID, which was not yet known when the row was inserted.
     */
    public void dByeEkleVeBildirimSetEt()
    {
        long kuponId = LotoDatabase.getInstance().getKuponDao().insert(this);
        this.id = kuponId;
        if (this.bildirimAktif && !this.sonuclandi)
        {
            UUID uuidNotificationWorker = WorkerUtils.setNotificationWorker(kuponId, cekilisTarihi, lotoTuru.getNiceName());
            this.uuidBildirim = uuidNotificationWorker.toString();
            LotoDatabase.getInstance().getKuponDao().update(this);
        }
    }

    /**
     * Builds a fresh coupon for the next upcoming draw and copies only the column numbers, the
     * name and the notification flag. Hit flags, winnings, barcode and resolved state start at
     * their defaults. Integer division by 10000 drops the MMDD part of the date and leaves the
     * YYYY year.
     */
    public Kupon dByeKopyalaEnYakinCekilisTarihiyleVeBildirimSetEt()
    {
        //en yakın çekiliş tarihine göre yeni bir instance oluşturuyoruz
        Kupon kopyaKupon = new Kupon();
        kopyaKupon.lotoTuru = this.lotoTuru;
        final String ileridekiIlkCekilisTarihi = kopyaKupon.lotoTuru.getIleridekiIlkCekilisTarihi();
        kopyaKupon.cekilisTarihi = ileridekiIlkCekilisTarihi;
        kopyaKupon.cekilisNo = kopyaKupon.lotoTuru.getCekilisNoOfTarih(ileridekiIlkCekilisTarihi);
        kopyaKupon.cekilisYili = Integer.parseInt(kopyaKupon.cekilisTarihi) / 10000;

        //kendi oynanan ve gerçekleşen sayılarını almayacak. Yani olabildiğince sıfırdan değişkenlerle...
        for (Kolon kolon : this.kolonlar)
        {
            Kolon kolonKopya = new Kolon();
            // sayiEkle creates new Sayi objects and re-sorts them, so the copied numbers carry no
            // hit flags.
            for (Sayi sayi : kolon.oynananSayilar)
                kolonKopya.sayiEkle(sayi.sayi);
            if (kolon.oynananEkstraSayi != null)
                kolonKopya.oynananEkstraSayi = new Sayi(kolon.oynananEkstraSayi.sayi);
            if (kolon.oynananSuperstar != null)
                kolonKopya.oynananSuperstar = new Sayi(kolon.oynananSuperstar.sayi);

            kopyaKupon.kolonlar.add(kolonKopya);
        }
        kopyaKupon.kuponAdi = this.kuponAdi;
        kopyaKupon.bildirimAktif = this.bildirimAktif;

        final long kuponIDsi = LotoDatabase.getInstance().getKuponDao().insert(kopyaKupon);
        kopyaKupon.id = kuponIDsi;
        // The copy is never resolved, so only bildirimAktif decides whether a worker is scheduled.
        if (kopyaKupon.bildirimAktif)
        {
            UUID uuidNotificationWorker = WorkerUtils.setNotificationWorker(kuponIDsi, kopyaKupon.cekilisTarihi, kopyaKupon.lotoTuru.getNiceName());
            kopyaKupon.uuidBildirim = uuidNotificationWorker.toString();
            LotoDatabase.getInstance().getKuponDao().update(kopyaKupon);
        }

        return kopyaKupon;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        else if (!(obj instanceof Kupon))
            return false;
        else
        {
            Kupon diger = (Kupon) obj;

            return this.id == diger.id;
        }
    }

    @Override
    public int hashCode()
    {
        // Uses only id, which matches equals. The cast to int drops the high 32 bits; this can
        // only cause hash collisions, and equal coupons still get equal hashes.
        int ret = 37;
        ret = 13 * ret + (int) this.id;

        return ret;
    }
}
