package app.patient.ui

import co.torravel.nutrium.patient.view.PatientProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The profile screen's storage permission denied (app.dispatch2.ReactiveHandler kind 7), run in
 * the view model's scope.
 */
class StoragePermissionDeniedAction(
    private val viewModel: PatientProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onStoragePermissionDenied()
    }

    /** As the Java dispatchers build it (with the continuation slot of a suspend lambda, unused). */
    constructor(
        viewModel: PatientProfileViewModel,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel)
}
