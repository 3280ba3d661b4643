/*
 * Decides whether a pair of dates lies outside the current week and ends before today, and offers
 * two small string-building helpers.
 */
package app.physicalactivity2;

import java.time.LocalDate;


import androidx.arch.core.util.Function;

import pool.Pair;

import utility.DateTimeUtils;

public final class PastDateFilter implements Function {
    public static final PastDateFilter instance = new PastDateFilter();

    public static String concat(String prefix, Object value, String suffix) {
        // Java string concatenation turns a null value into the text "null".
        return prefix + value + suffix;
    }

    public static StringBuilder appendToBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    @Override
    public Object apply(Object input) {
        Pair pair = (Pair) input;
        // Both tests must hold. A pair ending yesterday that isInCurrentWeek reports as current
        // gives false. isBefore runs only after the week test passes, and compares against today's
        // date in the device's default zone.
        return !DateTimeUtils.isInCurrentWeek((LocalDate) pair.first, (LocalDate) pair.second)
                && ((LocalDate) pair.second).isBefore(LocalDate.now());
    }
}
