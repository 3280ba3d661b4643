package app.appointments.provider;

import app.dao.Repository;
import app.service.PatientRepository;

import device.DeviceRemovalCallback;

/**
 * What ProfessionalAppointmentsFactory kind 0 builds: the patient repository, the stored appointment
 * notification settings and the device removal callback, handed on together.
 */
public final class PatientDashboardWidgetsAdapter {
    public final PatientRepository patientRepository;
    public final Repository notificationSettings;
    public final DeviceRemovalCallback deviceRemovalCallback;

    public PatientDashboardWidgetsAdapter(PatientRepository patientRepository, Repository notificationSettings,
                                          DeviceRemovalCallback deviceRemovalCallback) {
        this.patientRepository = patientRepository;
        this.notificationSettings = notificationSettings;
        this.deviceRemovalCallback = deviceRemovalCallback;
    }
}
