/*
 * Records a product_prescription action and runs patientInMediaSdkUseCase if it is set, then calls
 * startLanbeRo. If the action throws, it stores the error and clears loading instead.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.flow.update

class LanbeRoLoadAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackAction("product_prescription")
        // The subscription is kept in disposables for disposal. With no subscribeOn, the action
        // runs synchronously on the calling thread.
        viewModel.disposables.add(
            io.reactivex.rxjava3.core.Completable.fromAction { viewModel.patientInMediaSdkUseCase?.invoke() }
                .subscribe(
                    { viewModel.startLanbeRo() },
                    { viewModel.state.update { currentState -> currentState.copy(error = it, isLoading = false) } }
                )
        )
    }
}
