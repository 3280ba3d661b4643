/*
 * Converts one day-keyed map entry into a GroupedPagingSource.DayGroup, taking the key as the
 * LocalDate and the value as that day's list of logs.
 */
package grouping;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Turns one entry of the logs grouped by day into a DayGroup. */
public final class GroupEntryMapper implements Function<Object, Object> {
    public static final GroupEntryMapper INSTANCE = new GroupEntryMapper();

    private GroupEntryMapper() {
    }

    @Override
    public Object apply(Object entry) {
        Map.Entry<?, ?> dayEntry = (Map.Entry<?, ?>) entry;
        // The logs are copied into a new ArrayList, so the DayGroup does not share the grouped
        // map's list.
        return new GroupedPagingSource.DayGroup((LocalDate) dayEntry.getKey(), new ArrayList<Object>((List<?>) dayEntry.getValue()));
    }
}
