/*
 * Builds a fresh DatePagingSource each time it is invoked, pairing the repository with the
 * loader's current date.
 */
package app.paging2;

import app.waterintake.WaterGoalRepository;

import kotlin.jvm.functions.Function0;

public final class DatePagingSourceFactory implements Function0 {

    public final WaterGoalRepository api;
    public final WaterIntakeLoader holder;

    public DatePagingSourceFactory(WaterIntakeLoader holder, WaterGoalRepository api){
        this.holder = holder;
        this.api = api;
    }

    @Override
    public final Object invoke() {
        // The holder's date is read at each invocation, so a source created after the date changes
        // uses the new value.
        return new DatePagingSource(api, holder.date);
    }
}
