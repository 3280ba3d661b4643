package app.physicalactivity.data;

import androidx.paging.PagingSource;

import app.appointment.Appointment;
import app.appointment.PatientLoader;

import appointments.PreviousAppointmentsSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable whose work is chosen by kind; kind 1 loads one page of past appointments around an
 * anchor date for PreviousAppointmentsSource (newest first) and reports the keys of its
 * neighbours.
 */
public final class PhysicalActivityTask implements Callable<PagingSource.LoadResult<Date, PatientLoader>> {
    public final Object source;
    public final PagingSource.LoadParams request;
    public final Date date;
    public final int kind;

    public PhysicalActivityTask(Object source, PagingSource.LoadParams request, Date date, int kind) {
        this.source = source;
        this.request = request;
        this.date = date;
        this.kind = kind;
    }

    @Override
    public final PagingSource.LoadResult<Date, PatientLoader> call() {
        PreviousAppointmentsSource previous = (PreviousAppointmentsSource) this.source;
        Date anchor = this.date;
        // The list runs newest first, so appending goes further back (before the anchor) and
        // prepending comes forward (after it).
        Date before = (request instanceof PagingSource.LoadParams.Append) ? anchor : null;
        Date after = (request instanceof PagingSource.LoadParams.Prepend) ? anchor : null;
        Integer limit = request instanceof PagingSource.LoadParams.Refresh ? null : Integer.valueOf(request.getLoadSize());
        List<PatientLoader> list = new ArrayList<>();
        // A prepend takes the appointments just after the anchor: the last ones of the newest-first
        // list of all that are after it.
        List<Appointment> found = previous.repository.appointmentDao.findPastForPatient(after, before, after == null ? limit : null);
        for (Appointment appointment : after == null ? found : found.subList(Math.max(0, found.size() - limit), found.size())) {
            // An appointment at exactly the anchor belongs to the page that ends there.
            if (before != null && !(request instanceof PagingSource.LoadParams.Refresh) && !appointment.beginDate.before(before)) {
                continue;
            }
            appointment.daoSession = previous.repository;
            list.add(new PatientLoader(appointment));
        }
        Date prevKey = null;
        if (!list.isEmpty()) {
            List<Appointment> newer = previous.repository.appointmentDao.findPastForPatient(list.get(0).appointment.beginDate, null, 1);
            prevKey = newer.isEmpty() ? null : list.get(0).appointment.beginDate;
        }
        Date nextKey = list.isEmpty() || (limit != null && list.size() < limit) ? null : list.get(list.size() - 1).appointment.beginDate;
        return new PagingSource.LoadResult.Page<>(list, prevKey, nextKey);
    }
}
