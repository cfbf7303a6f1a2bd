package com.jalronix.loto.activity;

import java.util.List;

/**
 * Class contains helper function for static inner {@code list()} implementations
 */
final public class ListBackport {
    /**
     * A private constructor blocks instantiation.
     */
    private ListBackport() {
    }
    /**
     * Helper function to implement {@link List#of()}
     * @param array variadic array of input elements
     * @param <T> the type of elements
     * @return immutable list containing given elements in the same order
     */
    public static <T> List<T> listOf(T... array) {
        // Mirrors List.of: null elements are rejected and the result cannot be modified.
        return ListBackportHelper.unmodifiableList(array);
    }
}
