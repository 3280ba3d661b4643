/*
 * Each call builds a new list, in input order, of the times strictly after one clock reading. The
 * input list is left as it is, and the single shared instance keeps no state between calls.
 */
package filters;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Keeps the reminder times still ahead (app.dispatch.SwitchAdapter kind 13: past ones of today are
 * not scheduled).
 */
public final class ResultFilter implements Function<List<LocalDateTime>, List<LocalDateTime>> {
    public static final ResultFilter INSTANCE = new ResultFilter();

    private ResultFilter() {
    }

    @Override
    public List<LocalDateTime> apply(List<LocalDateTime> times) {
        // The clock is read once, so every time is compared with the same instant; a time equal to
        // that instant is dropped.
        LocalDateTime now = LocalDateTime.now();
        List<LocalDateTime> upcoming = new ArrayList<>();
        for (LocalDateTime time : times) {
            if (time.isAfter(now)) {
                upcoming.add(time);
            }
        }
        return upcoming;
    }
}
