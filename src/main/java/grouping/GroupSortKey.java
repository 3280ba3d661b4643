package grouping;

import java.time.LocalDate;
import java.util.function.Function;

/** The day of a DayGroup, by which the groups of a page are sorted. */
public final class GroupSortKey implements Function<Object, LocalDate> {
    public static final GroupSortKey INSTANCE = new GroupSortKey();

    private GroupSortKey() {
    }

    @Override
    public LocalDate apply(Object group) {
        return ((GroupedPagingSource.DayGroup) group).date;
    }
}
