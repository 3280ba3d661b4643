package app.appointment3;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

import utility.DateTimeUtils;

/**
 * Loads the appointments for one date from the local DAO on whichever thread calls it.
 */
public final class LoadByDateCallable implements Callable {
    public final AppointmentRepository owner;
    public final LocalDateTime date;

    @Override
    public final Object call() {
        AppointmentRepository repository = this.owner;
        LocalDateTime date = this.date;
        // The DAO takes a Date, so the LocalDateTime is converted first.
        return repository.daoSession.appointmentDao.loadForDate(DateTimeUtils.toDate(date));
    }

    public LoadByDateCallable(AppointmentRepository AppointmentRepository, LocalDateTime localDateTime) {
        owner = AppointmentRepository;
        date = localDateTime;
    }
}
