package app.patient.ui

import co.torravel.nutrium.patient.view.PatientProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The profile screen's camera permission denied (app.dispatch2.EventHandler's camera permission result), run in
 * the view model's scope.
 */
class CameraPermissionDeniedAction(
    private val viewModel: PatientProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onCameraPermissionDenied()
    }

    /** As the Java dispatchers build it (with the continuation slot of a suspend lambda, unused). */
    constructor(
        viewModel: PatientProfileViewModel,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel)
}
