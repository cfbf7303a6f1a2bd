package com.jalronix.loto.database.types;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Stores a list of drawn numbers as one JSON text column, such as "[3,14,27]".
 */
public class TypeConverterListInteger {
    private static Gson gson = new Gson();
    private static Type listType = new TypeToken<List<Integer>>() {
    }.getType();

    @TypeConverter
    public static List<Integer> toList(String json) {
        // A null column reads as an immutable empty list, like the other list converters.
        return json == null ? Collections.emptyList() : gson.fromJson(json, listType);
    }

    @TypeConverter
    public static String toDBText(List<Integer> list) {
        return gson.toJson(list, listType);
    }
}
