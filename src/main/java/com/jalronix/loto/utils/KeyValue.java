package com.jalronix.loto.utils;

/**
 * A value with its key, as the spinners list them. The spinner shows toString(), the value's text.
 */
public class KeyValue<T> {
    private final String key;
    private final T value;

    public KeyValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
