/*
 * Gson fills these four public fields from a JSON object, with each SerializedName key binding a
 * JSON name to a field of a different Java name. The winning number, jackpot and date are all kept
 * as strings.
 */
package com.jalronix.loto.database.entity.cekilissonucu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CekilisSonucuMPAnaEkran implements Serializable
{
    @SerializedName("latestDrawNumber")
    public int cekilisNo;
    @SerializedName("winning_serie")
    public String kazananNumara;
    @SerializedName("jackpotTotal")
    public String buyukIkramiye;
    @SerializedName("latestDrawDate")
    public String cekilisTarihi;
}
