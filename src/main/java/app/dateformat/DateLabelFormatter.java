/*
 * Formats a chart value as a full date label according to scope: ordinals 0 and 1 read it as an
 * epoch day in medium localized style, ordinal 2 reads it as months since the epoch in abbreviated
 * form, and any other scope gives an empty string.
 */
package app.dateformat;

import android.content.Context;

import co.torravel.nutrium.enums.TemporalScope;

import java.time.LocalDate;
import java.time.format.FormatStyle;

import java.lang.ref.WeakReference;

import utility.DateTimeUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DateLabelFormatter implements ValueFormatter {
    public final TemporalScope scope;
    public final WeakReference<Context> context;

    public DateLabelFormatter(TemporalScope scope, Context context) {
        this.scope = scope;
        this.context = new WeakReference<>(context);
    }

    @Override
    public String format(float value) {
        // The cast cuts the float toward zero, so 19000.7 becomes epoch day 19000.
        final long epochLong = (long) value;
        switch (scope.ordinal()) {
            case 0:
            case 1:
                final LocalDate date = LocalDate.ofEpochDay(epochLong);
                // This branch needs no context, so daily labels still render after the weak
                // reference has been cleared.
                return DateTimeUtils.formatLocalizedDate(FormatStyle.MEDIUM, date);
            case 2:
                final LocalDate startOfMonth = DateTimeUtils.epochMonthsToLocalDate(epochLong);
                // Monthly labels need the context, so once it is collected they become empty
                // strings.
                if (context.get() != null) {
                    return DateTimeUtils.formatDateAbbreviated(startOfMonth, context.get());
                } else {
                    return "";
                }
            default:
                return "";
        }
    }
}
