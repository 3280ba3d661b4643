/*
 * Opens each received Uri through KeyboardAndLinks.openUri using the fragment's context.
 */
package app.dashboard

import android.net.Uri
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector
import utility.KeyboardAndLinks

internal class UriCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Uri> {
    override suspend fun emit(value: Uri) {
        // requireContext throws IllegalStateException if the fragment is detached when the Uri
        // arrives.
        KeyboardAndLinks.openUri(fragment.requireContext(), value)
    }
}
