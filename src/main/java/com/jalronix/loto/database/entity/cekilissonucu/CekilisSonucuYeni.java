/*
 * Holds one draw's result as Gson reads it from JSON, with SerializedName binding the JSON keys to
 * the fields. lotoTuru, yil, buyukIkramiye and devirSayisi have no annotation, so Gson matches
 * them by their own field names. getSayilarNice turns the drawn numbers and the first extra and
 * superstar values into one display line.
 */
package com.jalronix.loto.database.entity.cekilissonucu;

import com.jalronix.loto.lotoyeni.LotoYeni;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

public class CekilisSonucuYeni implements Serializable
{
    public LotoYeni lotoTuru;
    @SerializedName("winningNumber")
    public List<Integer> cikanSayilar;
    @SerializedName("numberJolly")
    public List<Integer> numberJolly;
    @SerializedName("superstar")
    public List<Integer> superstar;
    @SerializedName("tableResult")
    public List<CekilisSonucuResult> sonuclar;
    @SerializedName("tableResultSuperstar")
    public List<CekilisSonucuResult> sonuclarSuperstar;
    @SerializedName("firstCategoryName")
    public String mpIlkKategoriAdi;
    @SerializedName("secondCategoryName")
    public String mpIkinciKategoriAdi;
    @SerializedName("firstCategoryWinning")
    public List<String> mpIlkKategoriKazananBiletler;
    @SerializedName("secondCategoryWinning")
    public List<String> mpIkinciKategoriKazananBiletler;
    @SerializedName("categories")
    public List<CekilisSonucuMPKategori> mpSonuclar;
    @SerializedName("jackpot")
    public Double devredenBuyukIkramiye;
    @SerializedName("number")
    public int cekilisNo;
    public int yil;
    @SerializedName("dateDetails")
    public String cekilisTarihi;     //YYYYMMDD
    public double buyukIkramiye = 0;
    public int devirSayisi = 0;

    /**
     * Joins the drawn numbers with " - ". It then appends " + " and the first jolly number, and "
     * + " with the first superstar number tagged "(SS)", skipping either part when its list is
     * empty. For example, [1,2,3] with jolly [7] and no superstar gives "1 - 2 - 3 + 7". All three
     * lists must be non-null, or a NullPointerException is thrown.
     */
    public String getSayilarNice()
    {
        return cikanSayilar.stream().map(Object::toString).collect(Collectors.joining(" - ")) +
                (numberJolly.isEmpty() ? "" : " + " + numberJolly.get(0)) +
                (superstar.isEmpty() ? "" : " + " + superstar.get(0) + "(SS)");
    }
}
