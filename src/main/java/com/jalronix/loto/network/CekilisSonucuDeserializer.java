/*
 * Turns one draw-result JSON object into a CekilisSonucuYeni. Gson maps the fields, and the result
 * is tied to the game resolved from the id given at construction. Its month/day/year date is
 * rewritten as yyyyMMdd, with the year copied out, and null superstar lists become empty. For
 * every game but MilliPiyango, prize amounts are divided by 1000 and the top prize is read from
 * the matching result row.
 */
package com.jalronix.loto.network;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class CekilisSonucuDeserializer implements JsonDeserializer<CekilisSonucuYeni> {

	private String lotoId;

	public CekilisSonucuDeserializer(String lotoId) {
		this.lotoId = lotoId;
	}

	@Override
	public CekilisSonucuYeni deserialize(JsonElement json, Type typeOfT,
										 JsonDeserializationContext context) throws JsonParseException {
		try {
			JsonObject jsonObject = json.getAsJsonObject();
			// A plain Gson without this adapter does the field mapping; deserializing the same
			// type through context would call back into this method.
			CekilisSonucuYeni result = new Gson().fromJson(jsonObject, CekilisSonucuYeni.class);
			result.lotoTuru = LotoFactory.getLotoTuruById(this.lotoId);
			// 3/8/2016" -> yyyyMMdd olarak parse ediyor
			String[] cekilisTarihiParcalar = result.cekilisTarihi.split("/");
			// Year, then month and day padded to two digits: "3/8/2016" gives "20160308".
			result.cekilisTarihi = String.format(Locale.US, "%s%02d%02d", cekilisTarihiParcalar[2], Integer.parseInt(cekilisTarihiParcalar[0]), Integer.parseInt(cekilisTarihiParcalar[1]));
			result.yil = Integer.parseInt(cekilisTarihiParcalar[2]);

			if (result.superstar == null) {
				result.superstar = new ArrayList<>();
			}
			if (result.sonuclarSuperstar == null) {
				result.sonuclarSuperstar = new ArrayList<>();
			}
			
			// MilliPiyango results leave here with prize amounts as parsed.
			if (result.lotoTuru instanceof MilliPiyango) {
				return result;
			}
			else {
				// Scales each prize down by 1000, so 2500000 becomes 2500.0.
				result.sonuclar.stream().forEach((sonuc) -> sonuc.prizeWinner = sonuc.prizeWinner / 1000d);
				result.sonuclarSuperstar.stream().forEach((sonuc) -> sonuc.prizeWinner = sonuc.prizeWinner / 1000d);
				result.devredenBuyukIkramiye = result.devredenBuyukIkramiye / 1000d;
				// The top prize is taken from the first row whose numbersMatched equals the game's
				// key, or is 0 when no row matches.
				result.buyukIkramiye =  result.sonuclar.stream()
						.filter(s -> s.numbersMatched.equals(result.lotoTuru.getBuyukIkramiyeBilenKisiKey()))
						.mapToDouble(s -> s.prizeWinner)
						.findFirst()
						.orElse(0d);
				return result;
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

}
