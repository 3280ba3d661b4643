/*
 * Sends the given uri on the view model's openUrlEvents stream for its collectors to open; emit
 * suspends, so callers run this from a coroutine.
 */
package app.dashboard

import android.net.Uri
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

suspend fun openUrlEffect(
    viewModel: PatientDashboardWidgetsViewModel,
    uri: Uri
) {
    viewModel.openUrlEvents.emit(uri)
}
