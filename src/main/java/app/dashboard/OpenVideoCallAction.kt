/*
 * Tracks an analytics event for opening a video call, then hands the call's uri to openUrlEffect;
 * the class serves as a plain () -> Unit callback.
 */
package app.dashboard

import analytics.EventPropertiesWithoutValue
import android.net.Uri
import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class OpenVideoCallAction(
    private val uri: Uri?,
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        // With a null uri nothing happens, not even the analytics event.
        uri?.let {
            viewModel.analytics.track(
                event = "appointment_open_video_call",
                properties = EventPropertiesWithoutValue(
                    category = "appointments",
                    source = "patient_home"
                )
            )
            // The event is tracked before the emit is launched, and the emit runs in
            // viewModelScope, so it is cancelled if the view model is cleared first.
            viewModel.viewModelScope.launch { openUrlEffect(viewModel, it) }
        }
    }
}
