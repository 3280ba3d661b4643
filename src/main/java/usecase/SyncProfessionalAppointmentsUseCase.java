package usecase;

import app.appointment.Appointment;
import app.appointment3.AppointmentDataSource;

import appointments.AppointmentsPage;

import io.reactivex.rxjava3.core.Observable;

import java.time.LocalDateTime;

import utility.DateTimeUtils;

/**
 * Brings the professional's appointments from the server into the local database, page by page:
 * the upcoming ones from date on (a full page asks for the next one, from the begin date of its
 * last appointment), then one page of the previous ones. Each page is stored by the data source
 * as it arrives.
 */
public final class SyncProfessionalAppointmentsUseCase {
    /** At most this many pages of upcoming appointments are asked in one sync. */
    public static final int MAX_NEXT_PAGES = 20;

    public final AppointmentDataSource dataSource;

    public SyncProfessionalAppointmentsUseCase(AppointmentDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<AppointmentsPage> sync(LocalDateTime date, long professionalId, int pageSize, boolean isForced) {
        return nextPages(date, professionalId, pageSize, isForced, 1)
            .concatWith(dataSource.getPreviousAppointments(date, professionalId, pageSize, isForced).toObservable());
    }

    Observable<AppointmentsPage> nextPages(LocalDateTime date, long professionalId, int pageSize, boolean isForced, int pageNumber) {
        return dataSource.getNextAppointments(date, professionalId, pageSize, isForced)
            .toObservable()
            .concatMap(page -> {
                Observable<AppointmentsPage> current = Observable.just(page);
                if (page.items == null || page.items.size() < pageSize || pageNumber >= MAX_NEXT_PAGES) {
                    return current;
                }
                Appointment last = page.items.get(page.items.size() - 1);
                if (last.beginDate == null) {
                    return current;
                }
                LocalDateTime nextDate = DateTimeUtils.toLocalDateTime2(last.beginDate);
                // A page that does not move forward ends the sync instead of asking it again.
                if (!nextDate.isAfter(date)) {
                    return current;
                }
                return current.concatWith(nextPages(nextDate, professionalId, pageSize, isForced, pageNumber + 1));
            });
    }
}
