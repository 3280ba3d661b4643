/*
 * Holds three collaborators in public final fields set once at construction, with no behaviour of
 * its own; callers read the fields directly.
 */
package modules;

import android.content.Context;

import agenda.AppointmentsStore;

import app.service.PatientRepository;

/** The agenda's data: context, stored appointments and the patient repository (modules.ContextRepositoryFactory). */
public final class ContextRepository {
    public final Context context;
    public final AppointmentsStore appointmentsStore;
    public final PatientRepository patientRepository;

    /**
     * Each argument is stored as passed, with no null check, so a null shows up only where that
     * field is later used.
     */
    public ContextRepository(Context context, AppointmentsStore appointmentsStore, PatientRepository patientRepository) {
        this.context = context;
        this.appointmentsStore = appointmentsStore;
        this.patientRepository = patientRepository;
    }
}
