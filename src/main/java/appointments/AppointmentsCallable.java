/*
 * Runs one paged query for upcoming appointments and builds a page keyed by begin date. The load
 * type sets the query's direction and limit. A second query from the anchor supplies the previous
 * key.
 */
package appointments;

import app.appointment.PatientLoader;
import app.callbacks5.ConsumerAdapter;
import app.goal.query.GoalMapper;

import java.util.stream.Collectors;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.PagingSource;

public final class AppointmentsCallable implements Callable<PagingSource.LoadResult<Date, PatientLoader>> {
    public final NextAppointmentsSource source;
    public final PagingSource.LoadParams request;
    public final Date date;

    @Override
    public final PagingSource.LoadResult<Date, PatientLoader> call() {
        NextAppointmentsSource source = this.source;
        PagingSource.LoadParams request = this.request;
        Date anchor = this.date;
        Object obj = null;
        // Prepend passes the anchor as the query's second argument and append passes it as the
        // first. Refresh passes neither and sends a null limit.
        Date date = (request instanceof PagingSource.LoadParams.Prepend) ? anchor : null;
        Date date2 = (request instanceof PagingSource.LoadParams.Append) ? anchor : null;
        Integer valueOf = request instanceof PagingSource.LoadParams.Refresh ? (Integer) null : Integer.valueOf(request.getLoadSize());
        // Each appointment gets the source's DAO session before it is wrapped as a PatientLoader.
        List<PatientLoader> list = (List) source.repository.appointmentDao.findUpcomingForPatient(date2, date, valueOf)
                .stream()
                .peek(new SwitchConsumer(source, 0)).map(GoalMapper.PATIENT_LOADER_CREATOR)
                .peek(new ConsumerAdapter(source, 1)).collect(Collectors.toList());
        // The previous key is the first begin date returned when the query runs back from the
        // anchor with the same load size.
        Date date3 = (Date) source.repository.appointmentDao.findUpcomingForPatient(null, anchor, request.getLoadSize())
                .stream()
                .map(DateFunction.dateValue).findFirst().orElse(null);
        if (!list.isEmpty()) {
            // The next key is the last row's begin date, and an empty page leaves it null. For
            // example, an append from D that returns rows dated D1 to D20 gets the next key D20.
            obj = ((PatientLoader) list.get(list.size() - 1)).appointment.beginDate;
            // A page that already starts at that earliest begin date has nothing before it.
            if (date3 != null && !date3.before(((PatientLoader) list.get(0)).appointment.beginDate)) {
                date3 = null;
            }
        }
        return new PagingSource.LoadResult.Page(list, date3, obj);
    }

    public AppointmentsCallable(NextAppointmentsSource source, PagingSource.LoadParams request, Date date) {
        this.source = source;
        this.request = request;
        this.date = date;
    }
}
