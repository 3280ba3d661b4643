package app.patient.ui

import co.torravel.nutrium.patient.view.PatientProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The profile photo was clicked (PatientProfileClickListener kind 0): the photo upload is recorded
 * (the activity opens the photo source dialog itself).
 */
class PatientProfileCoroutine(
    private val model: PatientProfileViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.uploadProfilePhoto()
    }
}
