/*
 * Represents one played column of a coupon: a list of main numbers, an optional extra number and
 * superstar, and the amount the column won. Numbers are added and removed by value, and sayiEkle
 * keeps the list ascending. clone builds a deep copy, so the copy shares no Sayi objects with the
 * original.
 */
package com.jalronix.loto.database.entity.kupon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Kolon implements Serializable, Cloneable
{
    public List<Sayi> oynananSayilar = new ArrayList<>();
    public Sayi oynananEkstraSayi;
    public Sayi oynananSuperstar;
    public double kazanc = 0;

    /**
     * Joins the main numbers with two spaces and trims the trailing spaces. It then appends the
     * extra number and the superstar, each after " + ", and skips whichever is null.
     */
    public String toNiceString()
    {
        String ret = "";
        for (Sayi sayi : oynananSayilar)
            ret += sayi.toString() + "  ";
        ret = ret.trim();
        if (oynananEkstraSayi != null)
            ret += " + " + oynananEkstraSayi.toString();
        if (oynananSuperstar != null)
            ret += " + " + oynananSuperstar.toString();
        return ret;
    }

    /**
     * Removes only the first entry with that value, and does nothing if the value is absent. The
     * break right after remove stops the for-each before it advances over the changed list, which
     * would otherwise throw ConcurrentModificationException.
     */
    public void sayiSil(int silinecekSayi)
    {
        for (Sayi sayi : oynananSayilar)
        {
            if (sayi.sayi == silinecekSayi)
            {
                oynananSayilar.remove(sayi);
                break;
            }
        }
    }

    /**
     * Sorts after every insert using Sayi.compareTo, so the list stays ascending by value.
     * Duplicates are not checked, so adding the same value twice stores it twice.
     */
    public void sayiEkle(int eklenecekSayi)
    {
        oynananSayilar.add(new Sayi(eklenecekSayi));
        Collections.sort(oynananSayilar);
    }

    public boolean sayiKolondaVarMi(int sayi)
    {
        for (Sayi oynananSayi : oynananSayilar)
        {
            if (oynananSayi.sayi == sayi)
                return true;
        }
        return false;
    }

    @Override
    protected Object clone()    //The method clone() is protected in Object so should also be protected
    {
        Kolon klone = new Kolon();
        klone.kazanc = this.kazanc;
        // Each Sayi is cloned so that the hit flags on the copy can change without touching the
        // original.
        klone.oynananSayilar = new ArrayList<>();
        for (Sayi sayi : this.oynananSayilar)
            klone.oynananSayilar.add((Sayi) sayi.clone());
        if (this.oynananEkstraSayi != null)
            klone.oynananEkstraSayi = (Sayi) this.oynananEkstraSayi.clone();
        if (this.oynananSuperstar != null)
            klone.oynananSuperstar = (Sayi) this.oynananSuperstar.clone();

        return klone;
    }
}
