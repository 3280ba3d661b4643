package weeks;

import androidx.core.util.Pair;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

/**
 * The first day (Monday) of a selected week.
 * (the physical activities screen maps PhysicalActivitiesViewModel.selectedWeek, a Monday-Sunday
 * pair, through it).
 */
public final class WeekStartSelector implements Function1<Pair<LocalDate, LocalDate>, LocalDate> {
    public static final WeekStartSelector INSTANCE = new WeekStartSelector();

    private WeekStartSelector() {
    }

    @Override
    public LocalDate invoke(Pair<LocalDate, LocalDate> week) {
        return week.first;
    }
}
