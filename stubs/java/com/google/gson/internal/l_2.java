// Stand-in for com.google.gson.internal.l_2, a shrinker-merged helper class: RxJava's ObjectHelper.verifyPositive (v) and a map sized for an expected number of entries (l), as its callers use them.
package com.google.gson.internal;

import java.util.LinkedHashMap;

public final class l_2 {
    private l_2() {
    }

    /** ObjectHelper.verifyPositive: the value, or IllegalArgumentException when it isn't positive. */
    public static int v(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    /** An empty map that holds expectedSize entries without growing. */
    public static <K, V> LinkedHashMap<K, V> l(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
        return new LinkedHashMap<>(capacity);
    }
}
