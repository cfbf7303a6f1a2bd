/*
 * Lets Room keep a list of CekilisSonucuResult in one JSON text column. The TypeToken list type
 * makes Gson rebuild the elements as CekilisSonucuResult and not as generic maps.
 */
package com.jalronix.loto.database.types;

import androidx.room.TypeConverter;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class TypeConverterCekilisSonucuResults {
    private static Gson gson = new Gson();
    private static Type listType = new TypeToken<List<CekilisSonucuResult>>() {
    }.getType();

    @TypeConverter
    public static List<CekilisSonucuResult> toObject(String json) {
        // A null column reads back as an immutable empty list, so adding to the returned list
        // throws.
        return json == null ? Collections.emptyList() : gson.fromJson(json, listType);
    }

    @TypeConverter
    public static String toDBText(List<CekilisSonucuResult> results) {
        return gson.toJson(results, listType);
    }
}
