// Stand-in for com.google.gson.internal.j_2, a shrinker-merged helper class: Kotlin's Intrinsics.areEqual (u), as its callers use it.
package com.google.gson.internal;

public final class j_2 {
    private j_2() {
    }

    /** Intrinsics.areEqual: both null, or equal. */
    public static boolean u(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
