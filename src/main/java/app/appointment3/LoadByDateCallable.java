/*
 * Loads from the local database the appointments whose begin date lies on the calendar day of the
 * given date-time. As a Callable it does nothing until called, and the query then runs on the
 * caller's thread.
 */
package app.appointment3;

import java.time.LocalDateTime;

import java.util.List;
import java.util.concurrent.Callable;

import app.appointment.Appointment;

import utility.DateTimeUtils;

public final class LoadByDateCallable implements Callable<List<Appointment>> {
    public final AppointmentRepository owner;
    public final LocalDateTime date;

    @Override
    public final List<Appointment> call() {
        AppointmentRepository repository = this.owner;
        LocalDateTime date = this.date;
        // The time of day is dropped: the range runs from that day's midnight to the next day's
        // midnight, so any time on the same day gives the same range.
        return repository.daoSession.appointmentDao.findByBeginDateRange(DateTimeUtils.toDate(date.toLocalDate().atStartOfDay()), DateTimeUtils.toDate(date.toLocalDate().plusDays(1).atStartOfDay()));
    }

    public LoadByDateCallable(AppointmentRepository repository, LocalDateTime localDateTime) {
        owner = repository;
        date = localDateTime;
    }
}
