// Stand-in for play-services-measurement's internal argument checks (zzh), named by cart/ErrorReporter only.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Throws when an operation gets another number of arguments than it takes. */
    public static void zzh(String operation, int expectedCount, List<?> arguments) {
        if (arguments.size() != expectedCount) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    operation, expectedCount, arguments.size()));
        }
    }
}
