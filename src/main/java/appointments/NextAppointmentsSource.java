/*
 * Pages upcoming appointments keyed by begin date. Each load runs an AppointmentsCallable lazily,
 * and b() picks the key to reload from.
 */
package appointments;

import app.appointment.PatientLoader;
import app.dao2.DaoSession;

import java.util.Date;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import o3.c_2;

import io.reactivex.rxjava3.core.Single;

public final class NextAppointmentsSource extends c_2<Date, PatientLoader> {
    public final DaoSession repository;

    public NextAppointmentsSource(DaoSession daoSession) {
        this.repository = daoSession;
    }

    @Override
    public final Single<PagingSource.LoadResult<Date, PatientLoader>> e(PagingSource.LoadParams<Date> request) {
        // The query runs only when the Single is subscribed, on the scheduler of whoever
        // subscribes.
        return Single.fromCallable(new AppointmentsCallable(this, request, (Date) request.getKey()));
    }

    @Override
    public final Date b(PagingState<Date, PatientLoader> state) {
        // Without an anchor position or a nearby loaded item, this returns null.
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            PatientLoader closest = (PatientLoader) state.closestItemToPosition(anchorPosition);
            if (closest != null) {
                return closest.appointment.beginDate;
            }
        }
        return null;
    }
}
