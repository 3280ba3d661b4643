package previousappointments;

import app.appointment3.AppointmentDataSource;

import appointments.AppointmentsPage;

import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;

/**
 * One page of the professional's previous appointments from the server, counted from date; the
 * data source stores the page before it is handed on.
 */
public final class PreviousAppointmentsFetcher {
    public final AppointmentDataSource dataSource;

    public PreviousAppointmentsFetcher(AppointmentDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Single<AppointmentsPage> fetch(LocalDateTime date, long professionalId, int pageSize, boolean isForced) {
        return dataSource.getPreviousAppointments(date, professionalId, pageSize, isForced);
    }
}
