package weeks;

import androidx.core.util.Pair;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

/**
 * Whether a later week can be chosen: the selected week ended before today.
 * (the physical activities screen maps PhysicalActivitiesViewModel.selectedWeek, a Monday-Sunday
 * pair, through it).
 */
public final class NextWeekVisibleSelector implements Function1<Pair<LocalDate, LocalDate>, Boolean> {
    public static final NextWeekVisibleSelector INSTANCE = new NextWeekVisibleSelector();

    private NextWeekVisibleSelector() {
    }

    @Override
    public Boolean invoke(Pair<LocalDate, LocalDate> week) {
        return week.second.isBefore(LocalDate.now());
    }
}
