package modules;

import patientapi.PatientUpdater;

/** The server-side steps a loaded patient goes through (app.di.CallbackAdapter default kind). */
public final class ApiClient {
    public final PatientUpdater patientUpdater;

    public ApiClient(PatientUpdater patientUpdater) {
        this.patientUpdater = patientUpdater;
    }
}
