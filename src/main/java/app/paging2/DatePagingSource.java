/*
 * Supplies water-intake log pages for one fixed date as a reactive paging source. Each load makes
 * one repository call for the date given at construction, ignores the load parameters, and maps
 * the result with DashboardFunctions.THIRD.
 */
package app.paging2;

import app.dashboard.DashboardFunctions;
import entity.WaterIntakeLogEntity;
import app.waterintake.WaterGoalRepository;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.time.LocalDate;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import io.reactivex.rxjava3.core.Single;

public final class DatePagingSource extends o3.c_2<Object, WaterIntakeLogEntity> {

    public final WaterGoalRepository api;
    public final LocalDate date;

    public DatePagingSource(WaterGoalRepository api, LocalDate date){
        this.api = api;
        this.date = date;
    }

    @Override
    public final Object b(PagingState state) {
        // Returns null for every paging state, so no key is derived from the state.
        return null;
    }

    @Override
    public final Single<PagingSource.LoadResult<Object, WaterIntakeLogEntity>> e(PagingSource.LoadParams<Object> params) {
        // The params key is never read, so every load fetches the same date's logs from the
        // repository.
        return new SingleMap<>(api.getLogsForDate(date), DashboardFunctions.THIRD);
    }
}
