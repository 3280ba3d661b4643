package weeks;

import androidx.core.util.Pair;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

/**
 * The last day (Sunday) of a selected week.
 * (the physical activities screen maps PhysicalActivitiesViewModel.selectedWeek, a Monday-Sunday
 * pair, through it).
 */
public final class WeekEndSelector implements Function1<Pair<LocalDate, LocalDate>, LocalDate> {
    public static final WeekEndSelector INSTANCE = new WeekEndSelector();

    private WeekEndSelector() {
    }

    @Override
    public LocalDate invoke(Pair<LocalDate, LocalDate> week) {
        return week.second;
    }
}
