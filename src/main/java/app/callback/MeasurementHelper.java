/*
 * Stateless static helpers for analytics logging, icon-size lookups, name strings for small
 * integer codes and float hashing. INSTANCE is a reusable Function that extracts a pair's first
 * value. No method reads or writes shared state.
 */
package app.callback;

import co.torravel.ikarian.R;

import app.analytics.AnalyticsLogger;
import analytics.EventPropertiesWithoutValue;
import pool.Pair;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class MeasurementHelper implements androidx.arch.core.util.Function {

    public static final MeasurementHelper INSTANCE = new MeasurementHelper();

    /**
     * Registers className under key as a side effect. The returned prefix plus suffix does not
     * depend on that registration.
     */
    public static String addAlgorithmAndConcat(ConfigurableProvider provider, String key, String className, String prefix, String suffix) {
        provider.addAlgorithm(key, className);
        return prefix + suffix;
    }

    public static void logAnalyticsEvent(String str, String str2, String str3, AnalyticsLogger analyticsLogger, String category) {
        // The first three strings become the event's properties; category is the name the logger
        // records.
        analyticsLogger.logEvent(category, new EventPropertiesWithoutValue(str, str2, str3));
    }

    /**
     * Accepts only 1 or 2. Any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public static int dimenForIconSize(int iconSize) {
        if (iconSize == 1) {
            return R.dimen.patient_dashboard_new_feature_icon_24;
        }
        if (iconSize == 2) {
            return R.dimen.patient_dashboard_new_feature_icon_36;
        }
        throw null;
    }

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        // Only first is read. A pair whose first element is not a Float fails with a
        // ClassCastException.
        Float first = (Float) pair.first;
        return first;
    }
    public static int combineHash(float value, int hash, int multiplier) {
        // Value 0f has bits 0, so hash 3 with multiplier 31 gives 93. Overflow wraps silently, and
        // 0f and -0f give different results.
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }
    public static String constraintTypeName(int n) {
        // Codes 1 to 8 map to fixed names; anything else returns the text "null", not a null
        // reference.
        switch(n) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }
    public static String iconSizeName(int n) {
        // Uses the same 1 and 2 codes as dimenForIconSize, with the same "null" text fallback.
        if (n == 1) {
            return "SIZE_24DP";
        }
        if (n == 2) {
            return "SIZE_36DP";
        }
        return "null";
    }
}
