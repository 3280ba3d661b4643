/*
 * Pages previous appointments keyed by begin date. Each load wraps a PhysicalActivityTask in mode
 * 1, and b() picks the reload key from the item nearest the anchor.
 */
package appointments;

import app.appointment.PatientLoader;
import app.dao2.DaoSession;
import app.physicalactivity.data.PhysicalActivityTask;

import java.util.Date;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import o3.c_2;

import io.reactivex.rxjava3.core.Single;

public final class PreviousAppointmentsSource extends c_2<Date, PatientLoader> {
    public final DaoSession repository;

    @Override
    public final Date b(PagingState<Date, PatientLoader> state) {
        // This follows the same rule as NextAppointmentsSource: it returns null when there is no
        // anchor or no nearby item.
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            PatientLoader closest = (PatientLoader) state.closestItemToPosition(anchorPosition);
            if (closest != null) {
                return closest.appointment.beginDate;
            }
        }
        return null;
    }

    public PreviousAppointmentsSource(DaoSession daoSession) {
        this.repository = daoSession;
    }

    @Override
    public final Single<PagingSource.LoadResult<Date, PatientLoader>> e(PagingSource.LoadParams<Date> request) {
        // Nothing runs until the Single is subscribed; the request and its key are passed along
        // unchanged.
        return Single.fromCallable(
                new PhysicalActivityTask(this, request, (Date) request.getKey(), 1));
    }
}
