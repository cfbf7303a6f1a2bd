/*
 * Converts a SayiIstatistik list to JSON text for a Room column and back. The shared Gson and
 * TypeToken are built once and reused by both directions.
 */
package com.jalronix.loto.database.types;

import androidx.room.TypeConverter;

import com.jalronix.loto.database.entity.istatistik.SayiIstatistik;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class TypeConverterListSayiIstatistik {
    private static Gson gson = new Gson();
    private static Type listType = new TypeToken<List<SayiIstatistik>>() {
    }.getType();

    @TypeConverter
    public static List<SayiIstatistik> toObject(String json) {
        // A null column gives an immutable empty list. Any JSON that is not a list of this element
        // type fails inside Gson.
        return json == null ? Collections.emptyList() : gson.fromJson(json, listType);
    }

    @TypeConverter
    public static String toDBText(List<SayiIstatistik> sayiIstatistikList) {
        return gson.toJson(sayiIstatistikList, listType);
    }
}
