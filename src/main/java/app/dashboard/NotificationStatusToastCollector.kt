/*
 * For each status the view model emits, the emitter looks up a label by the status's id. It
 * lowercases that label in the default locale and formats it into a summary message, which it
 * shows as a short toast.
 */
package app.dashboard

import android.widget.Toast
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

// Shows a toast describing the new water intake notification status.
class NotificationStatusToastCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun collect() {
        fragment.viewModel.notificationStatuses.collect(NotificationStatusEmitter(fragment))
    }

    class NotificationStatusEmitter(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<WaterIntakeNotificationsStatus> {
        override suspend fun emit(value: WaterIntakeNotificationsStatus) {
            // value.id indexes the string array directly, so ids must run from 0 to the array size
            // minus one, and an id outside that range throws ArrayIndexOutOfBoundsException. For
            // example, id 1 picks the second entry.
            val statusText = fragment.resources
                .getStringArray(R.array.notification_preference_water_intake_notification_status_summary)[value.id]
                .lowercase(Locale.getDefault())
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.notification_preference_water_intake_notification_status_summary, statusText),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
