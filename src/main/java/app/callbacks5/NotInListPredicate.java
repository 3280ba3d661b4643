/*
 * Passes a WeekdaySchedule whose day value, boxed as an Integer, is not in the weekdays list;
 * contains matches it only against equal Integers.
 */
package app.callbacks5;

import java.util.function.Predicate;

import java.util.List;

import app.schedule.WeekdaySchedule;

public final class NotInListPredicate implements Predicate {

    public final List weekdays;

    public NotInListPredicate(List list) {
        this.weekdays = list;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return !this.weekdays.contains(Integer.valueOf(((WeekdaySchedule) obj).getDayValue()));
    }
}
