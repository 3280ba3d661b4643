package app.appointments.provider;

import android.content.Context;

import app.di4.DialogChoices;
import app.service.PatientStore;

/** What a session form works with: context, its dialog choices and the patient store (ContextServiceFactory kind 0). */
public final class SessionFormBinding {
    public final Context context;
    public final DialogChoices dialogChoices;
    public final PatientStore patientStore;

    public SessionFormBinding(Context context, DialogChoices dialogChoices, PatientStore patientStore) {
        this.context = context;
        this.dialogChoices = dialogChoices;
        this.patientStore = patientStore;
    }
}
