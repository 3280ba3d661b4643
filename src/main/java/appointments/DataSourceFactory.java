package appointments;

import android.support.v4.media.g_2;

import app.appointment.PatientLoader;

import java.util.Date;

import mo.a_2;

import o3.c_2;

/**
 * Creates a new paging source each time it is invoked, reading the pager's current mode at that
 * moment.
 */
public final class DataSourceFactory implements a_2 {
    public final AppointmentsPager pager;

    public DataSourceFactory(AppointmentsPager appointmentsPager) {
        this.pager = appointmentsPager;
    }

    @Override
    public final Object invoke() {
        c_2<Date, PatientLoader> source;
        int currentMode = this.pager.mode;
        // Mode 1 yields past appointments and mode 0 upcoming ones; any other value throws.
        if (currentMode != 0) {
            if (currentMode == 1) {
                source = new PreviousAppointmentsSource(this.pager.repository);
            } else {
                throw new RuntimeException(
                        g_2.c("Invalid mode: ").append(this.pager.mode).toString());
            }
        } else {
            source = new NextAppointmentsSource(this.pager.repository);
        }
        return source;
    }
}
