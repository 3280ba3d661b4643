package profile;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 1: a profile photo upload succeeded; the loading state ends and the screen shows the stored
 * patient with the new avatar.
 */
public final class PictureConsumer implements Consumer<Patient> {
    public final Object target;
    public final int kind;

    public PictureConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Patient patient) {
        switch (kind) {
            case 1: {
                PatientProfileViewModel model = (PatientProfileViewModel) target;
                model.setLoading(false);
                model.updatePatient(patient);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
