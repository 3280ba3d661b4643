/*
 * Detaches the appointment carried by each PatientLoader it is given from the appointment DAO of
 * the target PreviousAppointmentsSource.
 */
package appointments;

import app.appointment.PatientLoader;

import java.util.function.Consumer;

public final class AppointmentSaveConsumer implements Consumer {
    public final PreviousAppointmentsSource target;

    public AppointmentSaveConsumer(PreviousAppointmentsSource source) {
        this.target = source;
    }

    @Override
    public final void accept(Object item) {
        // The item must be a PatientLoader, or the cast throws ClassCastException.
        this.target.repository.appointmentDao.detach(((PatientLoader) item).appointment);
    }
}
