/*
 * Holds one coupon-check result mapped from JSON, plus a deserializer that finishes it for the
 * lottery type given to its constructor. The deserializer first maps the named JSON keys. Unless
 * status is "nodata", it then derives the draw number, and for some types the year, from drawNr,
 * scales the win value and reformats the draw date.
 */
package com.jalronix.loto.database.entity.kuponsonucu;

import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;

public class KuponTaraSonuc implements Serializable {
    @Expose
    public int cekilisNo;

    @Expose
    public int cekilisYili;

    @SerializedName("receipt_code")
    public String barkod;

    @SerializedName("draw_date")
    public String cekilisTarihi;

    @SerializedName("win_category")
    public String kazancTuru;

    @SerializedName("draw_nr")
    public String drawNr;

    @SerializedName("sncode")
    public String biletNo;

    @SerializedName("win_value")
    public double kazanc;

    /**
     * Stays "error" when the JSON has no status key, because Gson creates the object through the
     * default constructor, which runs this initializer.
     */
    @SerializedName("status")
    public String durum = "error";

    @SerializedName("service")
    public String lotoTuru;

    public static class KuponTaraSonucDeserializer implements JsonDeserializer<KuponTaraSonuc> {
        private final LotoYeni lotoTuru;

        public KuponTaraSonucDeserializer(LotoYeni lotoTuru) {
            this.lotoTuru = lotoTuru;
        }

        @Override
        public KuponTaraSonuc deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                JsonObject jsonObject = json.getAsJsonObject();
                // A separate Gson maps the fields, so this call does not come back into this
                // deserializer.
                KuponTaraSonuc kuponTaraSonuc = new Gson().fromJson(jsonObject, KuponTaraSonuc.class);

                // A "nodata" result skips the parsing below. A null status throws here and ends in
                // the catch, which returns null.
                if (kuponTaraSonuc.durum.equals("nodata")) {
                    return kuponTaraSonuc;
                }

                // For "123/2023" the draw number is 123 and, outside MilliPiyango, the year is
                // 2023. A value without a slash fails with an index error for those types.
                String[] drawNrParts = kuponTaraSonuc.drawNr.split("/");
                kuponTaraSonuc.cekilisNo = Integer.parseInt(drawNrParts[0]);

                // For example, 150000 becomes 1500.0 for MilliPiyango and 150.0 for every other
                // type.
                if (lotoTuru instanceof MilliPiyango)
                    kuponTaraSonuc.kazanc /= 100;
                else {
                    kuponTaraSonuc.cekilisYili = Integer.parseInt(drawNrParts[1]);
                    kuponTaraSonuc.kazanc /= 1000;
                }

                kuponTaraSonuc.cekilisTarihi = Utils.formatYYYY_MM_DDtoNice(kuponTaraSonuc.cekilisTarihi);

                return kuponTaraSonuc;
            } catch (Exception ex) {
                ExceptionUtils.logException(ex);
                return null;
            }
        }
    }
}
