package util;

import java.time.LocalDateTime;
import java.util.Date;

import utility.DateTimeUtils;

/**
 * Conversions between stored dates and local date-times, in the device's time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        return DateTimeUtils.toLocalDateTime2(date);
    }

    public static Date toDate(LocalDateTime dateTime) {
        return DateTimeUtils.toDate(dateTime);
    }
}
