package usecase

import android.content.SharedPreferences
import co.torravel.nutrium.patient.Patient

/** Hides the professional review (TeldeTec) widget of a patient for good. */
class DismissProfessionalReviewWidgetUseCase(private val preferences: SharedPreferences) {

    operator fun invoke(patient: Patient) {
        preferences.edit().putBoolean(key(patient.id), true).apply()
    }

    companion object {
        fun key(patientId: Long?): String = "professional_review_widget_dismissed_$patientId"
    }
}
