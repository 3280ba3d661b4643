// Stand-in for com.google.gson.internal.d_2, a shrinker-merged helper class whose first-commit source (src/main/java/com/google/gson/internal/d_2.kt) can't be built (it joins Compose runtime/animation internals with other merged code): the date conversions its callers use. That file stays out of the build.
package com.google.gson.internal;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

public final class d_2 {
    private d_2() {
    }

    /** A local date-time (device zone) as a Date. */
    public static Date z(LocalDateTime value) {
        return Date.from(value.atZone(ZoneId.systemDefault()).toInstant());
    }

    /** Epoch milliseconds as a local date-time (device zone). */
    public static LocalDateTime A(long value) {
        return Instant.ofEpochMilli(value).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    /** A Date as a local date-time (device zone). */
    public static LocalDateTime B(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    /** ISO date-time text; with an offset it is moved into the device zone, without one it is kept as it stands. */
    public static LocalDateTime r(String value) {
        TemporalAccessor temporal = new DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .optionalStart().appendOffsetId().toFormatter()
                .parseBest(value, Instant::from, LocalDateTime::from);
        if (temporal instanceof Instant) {
            return LocalDateTime.ofInstant((Instant) temporal, ZoneId.systemDefault());
        }
        return (LocalDateTime) temporal;
    }

    /** The bit patterns of two floats packed into one long, the first in the high half. */
    public static long d(float val1, float val2) {
        long high = Float.floatToRawIntBits(val1);
        return (Float.floatToRawIntBits(val2) & 0xffffffffL) | (high << 32);
    }
}
