/*
 * Resolves an appointment's patient, reloading it from the patient DAO by patientId when a session
 * is attached and otherwise keeping the patient it already held.
 */
package app.appointment;

import co.torravel.nutrium.patient.Patient;

public final class PatientLoader {

    public final Appointment appointment;
    public final Patient patient;

    public PatientLoader(Appointment appointment) {
        this.appointment = appointment;
        if (appointment.daoSession != null) {
            appointment.patient =
                (Patient) appointment.daoSession.patientDao.load(appointment.patientId);
        }
        patient = appointment.patient;
    }
}
