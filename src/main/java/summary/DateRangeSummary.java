/*
 * Immutable summary of activity logs from one data source between start and end, carrying the
 * given total and a flag for ranges that fall within one day.
 */
package summary;

import java.time.LocalDateTime;

import java.util.List;

import activitylog.PhysicalActivityLog;
import activitylog.PhysicalActivityLogList;

import fitness.DataSource;

public final class DateRangeSummary {
    public final PhysicalActivityLogList items;
    public final LocalDateTime end;
    public final LocalDateTime start;
    public final DataSource source;
    public final boolean sameDay;
    public final Double total;

    /**
     * sameDay compares dates only: 08:00 and 23:59 on one date give true, while 23:59 and 00:01
     * the next day give false. start and end must be non-null.
     */
    public DateRangeSummary(DataSource source, LocalDateTime start, LocalDateTime end, List<PhysicalActivityLog> items, Double total) {
        this.start = start;
        this.end = end;
        this.items = new PhysicalActivityLogList(items);
        this.source = source;
        // True when start and end fall on the same day.
        this.sameDay = start.toLocalDate().equals(end.toLocalDate());
        this.total = total;
    }
}
