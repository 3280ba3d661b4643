/*
 * Builds a new paging source on each invoke, picking its type from the pager's mode and sharing
 * the pager's DAO session.
 */
package appointments;


import app.appointment.PatientLoader;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import androidx.paging.PagingSource;

import o3.c_2;

public final class DataSourceFactory implements Function0<PagingSource<Date, PatientLoader>> {
    public final AppointmentsPager pager;

    public DataSourceFactory(AppointmentsPager appointmentsPager) {
        this.pager = appointmentsPager;
    }

    @Override
    public final PagingSource<Date, PatientLoader> invoke() {
        c_2<Date, PatientLoader> source;
        // Mode is read anew on every call: 0 builds NextAppointmentsSource, 1 builds
        // PreviousAppointmentsSource, and any other value throws.
        int currentMode = this.pager.mode;
        if (currentMode != 0) {
            if (currentMode == 1) {
                source = new PreviousAppointmentsSource(this.pager.repository);
            } else {
                throw new RuntimeException(
                        new StringBuilder("Invalid mode: ").append(this.pager.mode).toString());
            }
        } else {
            source = new NextAppointmentsSource(this.pager.repository);
        }
        return source;
    }
}
