package usecase

import android.content.SharedPreferences
import co.torravel.nutrium.patient.Patient

/**
 * The professional review (TeldeTec) widget shows while the patient may review the professional
 * and has not dismissed it (DismissProfessionalReviewWidgetUseCase).
 */
class ShowProfessionalReviewWidgetUseCase(private val preferences: SharedPreferences) {

    operator fun invoke(patient: Patient): Boolean =
        patient.canReviewProfessional == true &&
            !preferences.getBoolean(DismissProfessionalReviewWidgetUseCase.key(patient.id), false)
}
