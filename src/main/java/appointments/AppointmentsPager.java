package appointments;

import app.appointment.PatientLoader;
import app.dao2.DaoSession;

import java.util.Date;

import n3.c0_2;

/**
 * Mode starts at 0 (upcoming appointments); changing it takes effect the next time the factory
 * creates a source.
 */
public final class AppointmentsPager {
    public int mode;
    public final c0_2<Date, PatientLoader> pagedList;
    public final DaoSession repository;

    public AppointmentsPager(DaoSession daoSession) {
        this.repository = daoSession;
        this.mode = 0;
        this.pagedList = new c0_2<>(new DataSourceFactory(this));
    }
}
