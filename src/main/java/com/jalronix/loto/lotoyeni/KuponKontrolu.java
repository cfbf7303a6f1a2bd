package com.jalronix.loto.lotoyeni;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuResult;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;

import java.util.List;

/**
 * Coupon check shared by the number games. A column's prize tier is the raw numbersMatched key of
 * the draw's tables: the count of matched main numbers, followed by "p1" when the extra number
 * (the jolly, or the played "+" ball) matched too, e.g. "6", "5p1", "0". A "kp1" key that the
 * table does not list falls back to "k". A column whose SuperStar matched also gets the prize of
 * the same key from the SuperStar table.
 */
final class KuponKontrolu {

    private KuponKontrolu() {
    }

    static void kuponKontrolEt(LotoYeni loto, Kupon kupon, CekilisSonucuYeni sonuc) {
        Integer ekstraSayi = loto.hasEkstraSayiCekilen() && sonuc.numberJolly != null && !sonuc.numberJolly.isEmpty()
                ? sonuc.numberJolly.get(0) : null;
        Integer superstar = loto.hasSuperStar() && !sonuc.superstar.isEmpty()
                ? sonuc.superstar.get(0) : null;

        double toplamKazanc = 0;
        for (Kolon kolon : kupon.kolonlar) {
            int bilinenSayi = 0;
            boolean ekstraTuttu = false;
            for (Sayi sayi : kolon.oynananSayilar) {
                sayi.tuttu = sonuc.cikanSayilar.contains(sayi.sayi);
                // A jolly drawn from the main pool counts for a main number; a played extra number
                // is checked on its own below.
                sayi.tuttuAsJolly = !sayi.tuttu && !loto.hasEkstraSayiOynanan()
                        && ekstraSayi != null && sayi.sayi == ekstraSayi;
                if (sayi.tuttu) {
                    bilinenSayi++;
                }
                if (sayi.tuttuAsJolly) {
                    ekstraTuttu = true;
                }
            }

            if (loto.hasEkstraSayiOynanan()) {
                kolon.oynananEkstraSayi.tuttu = ekstraSayi != null && kolon.oynananEkstraSayi.sayi == ekstraSayi;
                ekstraTuttu = kolon.oynananEkstraSayi.tuttu;
            }

            kolon.kazanc = ikramiye(sonuc.sonuclar, bilinenSayi, ekstraTuttu);

            if (kolon.oynananSuperstar != null) {
                kolon.oynananSuperstar.tuttu = superstar != null && kolon.oynananSuperstar.sayi == superstar;
                if (kolon.oynananSuperstar.tuttu) {
                    kolon.kazanc += ikramiye(sonuc.sonuclarSuperstar, bilinenSayi, ekstraTuttu);
                }
            }

            toplamKazanc += kolon.kazanc;
        }

        kupon.kazanc = toplamKazanc;
        kupon.sonuclandi = true;
    }

    private static double ikramiye(List<CekilisSonucuResult> sonuclar, int bilinenSayi, boolean ekstraTuttu) {
        if (ekstraTuttu) {
            CekilisSonucuResult ekstraIle = bul(sonuclar, bilinenSayi + "p1");
            if (ekstraIle != null) {
                return ekstraIle.prizeWinner;
            }
        }
        CekilisSonucuResult sonucuResult = bul(sonuclar, String.valueOf(bilinenSayi));
        return sonucuResult == null ? 0 : sonucuResult.prizeWinner;
    }

    private static CekilisSonucuResult bul(List<CekilisSonucuResult> sonuclar, String numbersMatched) {
        for (CekilisSonucuResult sonucuResult : sonuclar) {
            if (numbersMatched.equals(sonucuResult.numbersMatched)) {
                return sonucuResult;
            }
        }
        return null;
    }
}
