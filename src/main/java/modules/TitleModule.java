package modules;

import android.content.Context;

import app.service.PatientStore;

import professional.Professional;

import io.reactivex.rxjava3.core.Single;

/**
 * Where the professional review (TeldeTec) card of the patient dashboard reads its title from: the
 * patient's professional, whom app.navigation.NavigationMapper kind 4 names in the title.
 */
public final class TitleModule {
    public final Context context;
    public final ProfessionalSource source;

    public TitleModule(Context context, PatientStore patientStore) {
        this.context = context;
        this.source = new ProfessionalSource(patientStore);
    }

    public static final class ProfessionalSource {
        public final PatientStore patientStore;

        public ProfessionalSource(PatientStore patientStore) {
            this.patientStore = patientStore;
        }

        /** The patient's professional as stored, else as the server gives it. */
        public Single<Professional> observeTitle() {
            return patientStore.getPatientFlow().switchIfEmpty(patientStore.getPatientSingle());
        }
    }
}
