/*
 * Formats chart axis values as date labels, and the scope decides how a value is read. For scope
 * ordinals 0 and 1 a value is an epoch day shown as a numeric date without the year; for ordinal 2
 * it is a count of months since the epoch, shown as a narrow lowercase month name. Only values
 * after the start and up to the current period, at whole steps back from it, get a label; every
 * other value gets an empty string.
 */
package app.dateformat;

import android.content.Context;
import android.text.format.DateUtils;

import co.torravel.nutrium.enums.TemporalScope;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import java.lang.ref.WeakReference;
import java.util.Locale;

import utility.DateTimeUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DateAxisFormatter implements ValueFormatter {
    public final TemporalScope scope;
    public final float startValue;
    /**
     * The context is held weakly so the formatter does not keep it alive, and once it is collected
     * every label is empty.
     */
    public final WeakReference<Context> context;
    /**
     * Labels appear only every step units, counted back from the current period.
     */
    public final int step;

    public DateAxisFormatter(TemporalScope scope, float startValue, Context context, int step) {
        this.scope = scope;
        this.startValue = startValue;
        this.context = new WeakReference<>(context);
        this.step = step;
    }

    @Override
    public String format(float value) {

        float endValue;
        switch (this.scope.ordinal()) {
            case 2:
                // Months elapsed between the epoch and the first day of the current month
                LocalDate start = LocalDate.now().with(TemporalAdjusters.firstDayOfMonth());
                LocalDate end = LocalDate.ofEpochDay(0L);
                // If the first of the current month is five years and three months after the
                // epoch, endValue is 63.
                endValue = ChronoUnit.MONTHS.between(end, start);
                break;

            case 0:
            case 1:
                endValue = LocalDate.now().toEpochDay();
                break;

            default:
                // Any other scope always yields an empty string, because the second switch also
                // falls to its default branch.
                endValue = -1;
        }
        // With endValue 100 and step 7, the values 100, 93 and 86 get labels and 95 does not,
        // since 5 % 7 is not 0; fractional values leave a nonzero remainder and are also left
        // blank.
        if (context.get() == null || value <= startValue || value > endValue || (endValue - value) % step != 0) {
            return "";
        } else {
            // The float is cut toward zero, so 19000.9 is read as epoch day 19000.
            long epochLong = (long) value;
            switch (scope.ordinal()) {
                case 0:
                case 1:
                    LocalDate date = LocalDate.ofEpochDay(epochLong);
                    return DateUtils.formatDateTime(
                            context.get(),
                            DateTimeUtils.toEpochMillis(date.atStartOfDay()),
                            DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_NUMERIC_DATE
                            | DateUtils.FORMAT_NO_YEAR);


                case 2:
                    LocalDate startOfMonth = DateTimeUtils.epochMonthsToLocalDate(epochLong);
                    // The month name comes from the default locale and is lowercased, so a narrow
                    // name such as "J" becomes "j".
                    return startOfMonth.getMonth().getDisplayName(TextStyle.NARROW, Locale.getDefault()).toLowerCase();
                default:
                    return "";
            }
        }
    }
}
