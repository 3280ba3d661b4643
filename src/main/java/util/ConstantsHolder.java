package util;

import android.content.Context;
import android.text.format.DateUtils;

import java.time.OffsetDateTime;
import java.util.Date;

import utility.DateTimeUtils;

/**
 * Null-safe date conversions of API values.
 */
public final class ConstantsHolder {
    public static final ConstantsHolder INSTANCE = new ConstantsHolder();

    private ConstantsHolder() {
    }

    /**
     * A date as the device shows it, with the year; abbreviated uses the short month name and
     * withTime adds the time of day. A null date gives an empty text.
     */
    public String formatDate(Context context, Date date, boolean abbreviated, boolean withTime) {
        if (date == null) {
            return "";
        }
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY;
        if (abbreviated) {
            flags |= DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY;
        }
        if (withTime) {
            flags |= DateUtils.FORMAT_SHOW_TIME;
        }
        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }

    /**
     * The time of day of a date as the device shows it (12 or 24 hours, by the device's setting);
     * a null date gives an empty text. The conversations list shows today's messages so.
     */
    public static String formatTime(Date date, Context context) {
        if (date == null) {
            return "";
        }
        return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * An ISO-8601 date-time as sent by the API ("2024-05-02T10:30:00+01:00"); null or blank gives
     * null.
     */
    public static Date parseDate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return DateTimeUtils.parseIsoDate(value.trim());
    }

    /**
     * An ISO-8601 date-time as sent by the API, read as the instant it names, offset kept
     * ("2000-01-01T07:30:00Z" is 07:30 UTC); null or blank gives null. Meal times are read so, and
     * Meal.getUtcDate() gives back their UTC wall time, the same in every zone.
     */
    public static Date parseTime(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return Date.from(OffsetDateTime.parse(value.trim()).toInstant());
    }
}
