/*
 * Per-number statistics: how often a number was drawn, its latest draw date, a streak count, and
 * the number drawn most often alongside it. toString serializes the whole object to JSON with a
 * new Gson instance.
 */
package com.jalronix.loto.database.entity.istatistik;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SayiIstatistik implements Serializable
{
    public int sayi;
    public int kacKez;
    public String enSon = ""; //YYYYMMDD
    public int ustUste;

    public EnCokBeraberCikan enCokBeraberCikan;
    /**
     * Because the map is transient, both Gson's toJson and Java serialization skip it, so only the
     * summary in enCokBeraberCikan survives serialization.
     */
    public transient Map<Integer, Integer> beraberCikanSayilarVeCikmaSayilari = new HashMap<>();  //bu sayı ile beraber daha önceden kaç defa gelmiş (value)

    public static class EnCokBeraberCikan
    {
        public int sayi;
        public int kacKez;

        public EnCokBeraberCikan(int sayi, int kacKez)
        {
            this.sayi = sayi;
            this.kacKez = kacKez;
        }
    }

    public SayiIstatistik(int sayi)
    {
        this.sayi = sayi;
    }

    public SayiIstatistik()
    {
    }

    /**
     * Resets only the count, latest date and streak. sayi, enCokBeraberCikan and the pairing map
     * are kept, so the same object can be refilled in a new pass.
     */
    public void clear()
    {
        kacKez = 0;
        enSon = "";
        ustUste = 0;
    }

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}
