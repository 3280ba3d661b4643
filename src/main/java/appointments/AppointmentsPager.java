/*
 * Holds the DAO session and the mode for appointment paging. Each source the factory builds reads
 * mode at creation, so a mode change applies only to sources created afterwards.
 */
package appointments;

import app.appointment.PatientLoader;
import app.dao2.DaoSession;

import java.util.Date;

import androidx.paging.InvalidatingPagingSourceFactory;

public final class AppointmentsPager {
    public int mode;
    public final InvalidatingPagingSourceFactory<Date, PatientLoader> pagedList;
    public final DaoSession repository;

    public AppointmentsPager(DaoSession daoSession) {
        this.repository = daoSession;
        this.mode = 0;
        this.pagedList = new InvalidatingPagingSourceFactory<>(new DataSourceFactory(this));
    }
}
