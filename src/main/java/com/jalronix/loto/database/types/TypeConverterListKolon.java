/*
 * Stores a list of Kolon as a single JSON string for Room and reads it back. The element type is
 * fixed by the shared TypeToken.
 */
package com.jalronix.loto.database.types;

import androidx.room.TypeConverter;

import com.jalronix.loto.database.entity.kupon.Kolon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class TypeConverterListKolon {
    private static Gson gson = new Gson();
    private static Type listType = new TypeToken<List<Kolon>>() {
    }.getType();

    @TypeConverter
    public static List<Kolon> toObject(String json) {
        // A null column becomes an immutable empty list, never null, so callers can iterate it
        // without a check.
        return json == null ? Collections.emptyList() : gson.fromJson(json, listType);
    }

    @TypeConverter
    public static String toDBText(List<Kolon> list) {
        return gson.toJson(list, listType);
    }
}
