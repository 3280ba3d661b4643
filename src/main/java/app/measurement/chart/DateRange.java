/*
 * Immutable value that holds a start date, an end date and the temporal scope they belong to; the
 * constructor stores its three arguments in that order.
 */
package app.measurement.chart;

import co.torravel.nutrium.enums.TemporalScope;

import java.time.LocalDate;

public final class DateRange {
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final TemporalScope scope;

    public DateRange(LocalDate localDate, LocalDate localDate2, TemporalScope temporalScope) {
        this.startDate = localDate;
        this.endDate = localDate2;
        this.scope = temporalScope;
    }
}
