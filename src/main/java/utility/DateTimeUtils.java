/*
 * Converts between epoch milliseconds, java.util.Date and java.time values, and formats dates and
 * times for display. Conversions use the device's default zone, apart from toUtcEpochMillis and
 * utcMillisToLocalDateTime, which use UTC. The display methods build on each other:
 * formatRelativeDay names today, tomorrow or yesterday and otherwise falls back to
 * formatRelativeDate, which leaves out the year only inside the current year. Many public methods
 * are plain aliases that delegate to another method here.
 */
package utility;

import android.content.Context;
import android.text.format.DateUtils;

import co.torravel.ikarian.R;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import java.util.Date;

@Deprecated
public final class DateTimeUtils {

    /**
     * Reads the instant in the device zone, so one instant can give different dates on devices set
     * to different zones.
     */
    public static LocalDate epochMillisToLocalDate(long epochMillis) {
        return fromEpochMillis(epochMillis).toLocalDate();
    }

    public static long startOfDayMillis(LocalDate localDate) {
        // A local midnight that falls in a zone gap is moved later by the gap length when atZone
        // is applied in toEpochMillis.
        return toEpochMillis(localDate.atStartOfDay());
    }

    public static LocalDate epochMonthsToLocalDate(long months) {
        // Counts whole months from the epoch date; e.g. 13 lands on the first of February one year
        // after the epoch, and a negative count goes back before the epoch.
        return LocalDate.ofEpochDay(0L).plus(months, ChronoUnit.MONTHS);
    }

    /**
     * True only if the range is exactly this week's Monday through Sunday. A range inside the week
     * with other ends, or a Sunday-to-Saturday week, gives false.
     */
    public static boolean isInCurrentWeek(LocalDate d1Start, LocalDate d1End) {
        final LocalDate weekStart = LocalDate.now().with(
            TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        final LocalDate weekEnd = LocalDate.now().with(
            TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        return d1Start.equals(weekStart) && weekEnd.equals(d1End);
    }

    public static String formatRelativeDate(LocalDate d1,
        Context context) {
        // Day and abbreviated month without the year; used only for dates in the current calendar
        // year.
        final int flags = DateUtils.FORMAT_NO_YEAR |
            DateUtils.FORMAT_SHOW_DATE |
            DateUtils.FORMAT_ABBREV_MONTH;
        final LocalDate now = LocalDate.now();
        String result = null;

        // A null date gives null rather than an exception.
        if (d1 != null) {
            // Only the calendar year is compared, so a date a few days ago but in the previous
            // year still shows its year, in the MEDIUM localized style.
            if (d1.getYear() == now.getYear()) {
                result = DateUtils.formatDateTime(
                    context,
                    startOfDayMillis(d1),
                    flags);
            } else {
                result = formatLocalizedDate(FormatStyle.MEDIUM, d1);
            }
        }

        return result;
    }

    public static String formatDateAbbreviated(LocalDate d1,
        Context context) {
        // Abbreviated month and year without the day. Unlike formatRelativeDate this has no null
        // check, so a null date throws in startOfDayMillis.
        final int flags = DateUtils.FORMAT_SHOW_YEAR |
            DateUtils.FORMAT_SHOW_DATE |
            DateUtils.FORMAT_NO_MONTH_DAY |
            DateUtils.FORMAT_ABBREV_MONTH;
        return DateUtils.formatDateTime(
            context,
            startOfDayMillis(d1),
            flags);
    }

    public static String formatDateOrTime(LocalDateTime d1,
        Context context) {
        // Today shows only the short time. Any other day goes through formatRelativeDay, so the
        // time is dropped and yesterday or tomorrow appear as words.
        String date = LocalDate.now().equals(d1.toLocalDate()) ?
            formatTime(d1.toLocalTime()) :
            formatRelativeDay(d1.toLocalDate(), context);
        return date;
    }

    public static String formatDateTimeWithAt(LocalDateTime d1,
        Context context) {
        String at = context.getString(R.string.view_word_at);
        // The parts are always joined as day, word, time with single spaces, whatever the
        // language.
        return String.format(
            "%s %s %s",
            formatRelativeDay(d1.toLocalDate(), context),
            at,
            formatTime(d1.toLocalTime()));
    }

    public static String formatRelativeDay(LocalDate d1,
        Context context) {

        // Today is read once here, so the three labels cannot disagree about which day is today.
        final LocalDate today = LocalDate.now();
        final LocalDate yesterday = today.minusDays(1);
        final LocalDate tomorrow = today.plusDays(1);
        String dateStr = null;

        if (d1 != null) {
            if (today.isEqual(d1)) {
                dateStr = context.getResources().getString(R.string.view_date_today);
            } else if (tomorrow.isEqual(d1)) {
                dateStr = context.getResources().getString(R.string.view_date_tomorrow);
            } else if (yesterday.isEqual(d1)) {
                dateStr = context.getResources().getString(R.string.view_date_yesterday);
            } else {
                // Any other day falls through to formatRelativeDate, which adds the year only
                // outside the current year.
                dateStr = formatRelativeDate(d1, context);
            }
        }

        return dateStr;
    }

    public static String formatShortDate(LocalDate d1) {
        return formatLocalizedDate(FormatStyle.SHORT, d1);
    }

    public static String formatLocalizedDate(FormatStyle formatStyle, LocalDate d1) {
        // Uses the default locale in effect at call time.
        return DateTimeFormatter.ofLocalizedDate(formatStyle).format(d1);
    }

    public static String formatTime(LocalTime d1) {
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(d1);
    }

    public static long toEpochMillis(LocalDateTime d1) {
        // Gaps and overlaps follow ZonedDateTime rules: a time inside a gap moves later, and in an
        // overlap the earlier offset is used.
        return Date.from(d1.atZone(ZoneId.systemDefault()).toInstant()).getTime();
    }

  public static long toUtcEpochMillis(LocalDateTime d1) {
    // Treats the wall time as UTC and ignores the device zone; e.g. any midnight gives a multiple
    // of 86,400,000 ms.
    return d1.atZone(ZoneOffset.UTC).toInstant().toEpochMilli();
  }

    public static Date toDate(LocalDateTime d1) {
        return Date.from(d1.atZone(ZoneId.systemDefault()).toInstant());
    }

    public static LocalDateTime fromEpochMillis(long epochMillis) {
        final ZoneId zoneId = ZoneId.systemDefault();
        // The inverse of toEpochMillis, except for wall times in a gap or overlap of the device
        // zone.
        return Instant.ofEpochMilli(epochMillis).atZone(zoneId).toLocalDateTime();
    }

  public static LocalDateTime utcMillisToLocalDateTime(long epochMillis) {
    final ZoneId utc = ZoneOffset.UTC;
    final ZoneId systemZone = ZoneId.systemDefault();

    // Convierte el valor UTC a LocalDateTime en UTC
    final Instant instant = Instant.ofEpochMilli(epochMillis);
    final LocalDateTime utcDateTime = instant.atZone(utc).toLocalDateTime();

    // atZone followed by toLocalDateTime keeps the same wall time, so the result is the UTC wall
    // time, unless that time lies in a gap of the device zone, where it moves later. For example,
    // 0 gives epoch midnight in any zone.
    final LocalDateTime localDateTime = utcDateTime.atZone(systemZone).toLocalDateTime();

    return localDateTime;
  }


    public static String formatIsoDateTime(LocalDateTime d1) {
        final ZoneId zoneId = ZoneId.systemDefault();
        OffsetDateTime offsetDateTime = d1.atZone(zoneId).toOffsetDateTime();
        // The offset is the one the device zone has on that date, e.g. two hours east of UTC is
        // written as +02:00.
        return offsetDateTime.format(DateTimeFormatter.ISO_DATE_TIME);
    }

    public static Date nowAsDate() {
        return toDate(LocalDateTime.now());
    }

    public static int toSundayFirstDayNumber(DayOfWeek dayOfWeek) {
        // Turns ISO numbering (Monday 1 to Sunday 7) into Sunday-first numbering. Sunday gives 7 %
        // 7 + 1 = 1, Monday gives 1 % 7 + 1 = 2, and Saturday gives 6 % 7 + 1 = 7.
        return dayOfWeek.getValue() % 7 + 1;
    }

    /**
     * The text must carry an offset such as Z or +01:00; text without one throws
     * DateTimeParseException.
     */
    public static java.util.Date parseIsoDate(String str) {
        // The instant the text names, its offset kept.
        return Date.from(OffsetDateTime.parse(str).toInstant());
    }

    public static LocalDateTime toLocalDateTime2(java.util.Date date) {
        // A null date throws NullPointerException at toInstant.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public static LocalDate toLocalDate2(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static LocalTime toLocalTime2(java.util.Date date) {
        return toLocalDateTime2(date).toLocalTime();
    }

    public static Date toDate(LocalDate d1) {
        // Midnight at the start of the date in the device zone, as a Date.
        return Date.from(d1.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }

    public static LocalDate convertDateToLocalDate(Date date) {
        // Alias of toLocalDate2; the methods from here to the end all delegate to another method
        // without changing the result.
        return toLocalDate2(date);
    }

    public static LocalDate toLocalDate(Date date) {
        return toLocalDate2(date);
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        return toLocalDateTime2(date);
    }

    public static LocalTime toLocalTime(Date date) {
        return toLocalTime2(date);
    }

    /**
     * Reads a java.util.Date as a LocalDateTime of the device zone.
     */
    public static LocalDateTime parse(Date date) {
        return toLocalDateTime2(date);
    }

    public static Date localDateToDate(LocalDate d1) {
        return toDate(d1);
    }

    /**
     * The ISO text with the device's offset, as formatIsoDateTime.
     */
    public static String format(LocalDateTime d1) {
        return formatIsoDateTime(d1);
    }

    public static LocalDateTime fromMillis(Long epochMillis) {
        // Unboxes the Long, so a null argument throws NullPointerException.
        return fromEpochMillis(epochMillis);
    }

    public static String formatShortTime(LocalTime d1) {
        return formatTime(d1);
    }

    public static LocalDateTime convertDateToLocalDateTime(Date date) {
        return toLocalDateTime2(date);
    }

    public static LocalDateTime toDateTime(Date date) {
        return toLocalDateTime2(date);
    }

    public static Date convertLocalDateToDate(LocalDate d1) {
        return toDate(d1);
    }

    public static Date localDateTimeToDate(LocalDateTime d1) {
        return toDate(d1);
    }

    /**
     * Month and year, as used for the ends of an annual range.
     */
    public static String formatAnnualDate(LocalDate d1, Context context) {
        return formatDateAbbreviated(d1, context);
    }

    /**
     * Day and month, with the year only outside the current year.
     */
    public static String formatDate(LocalDate d1, Context context) {
        return formatRelativeDate(d1, context);
    }

    public static String formatDate(Date date, Context context) {
        // A null date gives null, the same as the LocalDate overload.
        return date != null ? formatRelativeDate(toLocalDate2(date), context) : null;
    }

    /**
     * The short localized date of a java.util.Date in the device zone.
     */
    public static String formatDate(Date date) {
        return date != null ? formatShortDate(toLocalDate2(date)) : null;
    }

    /**
     * Epoch milliseconds as the date and time of the device zone.
     */
    public static LocalDateTime toLocalDateTime(long epochMillis) {
        return fromEpochMillis(epochMillis);
    }
}
