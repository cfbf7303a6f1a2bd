/*
 * Builds an unmodifiable list from an array by copying each element into an ArrayList, throwing
 * NullPointerException at the first null element.
 */
package com.jalronix.loto.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

final class ListBackportHelper {
    private ListBackportHelper() {
    }

    static <T> List<T> unmodifiableList(T[] array) {
        ArrayList<T> res = new ArrayList<>(array.length);
        for (T t : array) {
            res.add(Objects.requireNonNull(t));
        }
        return Collections.unmodifiableList(res);
    }
}
