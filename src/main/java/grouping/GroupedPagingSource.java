package grouping;

import java.time.LocalDate;
import java.util.List;

import auth.DispatchingCallback;
import io.reactivex.rxjava3.core.Single;

/**
 * Pages stored logs grouped by day: the whole list is one page of day groups, oldest day first
 * (auth.DispatchingCallback kind 8 builds the page).
 */
public final class GroupedPagingSource {
    public final Single<List<Object>> items;

    public GroupedPagingSource(Single<List<Object>> items) {
        this.items = items;
    }

    /** The one page of day groups (a PagingSource.LoadResult.Page). */
    public Single<Object> loadPage() {
        return items.map(new DispatchingCallback(this, 8));
    }

    /** The logs of one day. */
    public static final class DayGroup {
        public final LocalDate date;
        public final List<Object> items;

        public DayGroup(LocalDate date, List<Object> items) {
            this.date = date;
            this.items = items;
        }
    }
}
