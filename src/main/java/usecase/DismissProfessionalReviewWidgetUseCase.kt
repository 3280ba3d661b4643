package usecase

import android.content.SharedPreferences
import co.torravel.nutrium.patient.Patient

/** Hides the professional review (TeldeTec) widget of a patient for good. */
class DismissProfessionalReviewWidgetUseCase(private val preferences: SharedPreferences) {

    operator fun invoke(patient: Patient) {
        preferences.edit().putBoolean(key(patient.id), true).apply()
    }

    /** The patient declined to rate the app: the rating prompt stays away. */
    fun declineApplicationReview() {
        preferences.edit().putBoolean(APPLICATION_REVIEW_DECLINED, true).apply()
    }

    fun isApplicationReviewDeclined(): Boolean = preferences.getBoolean(APPLICATION_REVIEW_DECLINED, false)

    companion object {
        const val APPLICATION_REVIEW_DECLINED = "application_review_declined"

        fun key(patientId: Long?): String = "professional_review_widget_dismissed_$patientId"
    }
}
