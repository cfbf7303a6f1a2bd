/*
 * Aggregate statistics for one lottery type: the draw count, the highest prize and its date, the
 * mean of drawn numbers, and the longest rollover streak. Per-number statistics are kept in three
 * lists, one each for main, extra and superstar numbers, and all three start empty rather than
 * null.
 */
package com.jalronix.loto.database.entity.istatistik;

import com.jalronix.loto.lotoyeni.LotoYeni;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LotoIstatistik implements Serializable
{
    public LotoYeni lotoTuru;
    public int toplamCekilisSayisi;
    public double enYuksekIkramiye;
    public double cikanSayilarinOrtalamasi;
    public List<SayiIstatistik> sayilar = new ArrayList<>();
    public List<SayiIstatistik> ekstraSayilar = new ArrayList<>();
    public List<SayiIstatistik> superstarSayilar = new ArrayList<>();
    public String enYuksekIkramiyeTarih = "";
    public String sonKayitliCekilisYYYYMMDD;
    public int enFazlaKacHaftaDevretti;
}
