/*
 * Parses the main-screen MilliPiyango result with plain Gson, then rewrites its date using fixed
 * character positions.
 */
package com.jalronix.loto.network;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuMPAnaEkran;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CekilisSonucuMPAnaEkranDeserializer implements JsonDeserializer<CekilisSonucuMPAnaEkran> {

	@Override
	public CekilisSonucuMPAnaEkran deserialize(JsonElement json, Type typeOfT,
											   JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		CekilisSonucuMPAnaEkran result = new Gson().fromJson(jsonObject, CekilisSonucuMPAnaEkran.class);
		// Swaps the first two fields and joins with dots, so "03/08/2016" gives "08.03.2016". The
		// date needs at least ten characters with two-digit fields, or substring throws.
		result.cekilisTarihi = result.cekilisTarihi.substring(3,5) + "." + result.cekilisTarihi.substring(0,2) + "." + result.cekilisTarihi.substring(6,10);
		return result;
	}

}
