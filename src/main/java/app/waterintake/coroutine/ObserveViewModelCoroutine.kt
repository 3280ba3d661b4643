/*
 * Ties the water-intake dialog activity to its view model while the activity is resumed. run()
 * suspends in repeatOnLifecycle, and each time the activity reaches RESUMED it launches two
 * sibling coroutines. One collects close events and presses back; the other collects status
 * updates and shows a short toast naming the new status. Both are cancelled when the activity
 * leaves RESUMED and start again on the next resume.
 */
package app.waterintake.coroutine

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ObserveViewModelCoroutine(private val activity: DisableWaterIntakeNotificationsDialogActivity) {

    suspend fun run() {
        // Suspends until the activity is destroyed, and the block's scope is cancelled whenever
        // the state drops below RESUMED.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ObserveViewModelLaunchCoroutine(
                activity
            ).run(this)
        }
    }

    private class ObserveViewModelLaunchCoroutine(private val activity: DisableWaterIntakeNotificationsDialogActivity) {
        /**
         * Each flow gets its own launched coroutine because a collect suspends until its flow
         * ends, and the two flows must be read at the same time.
         */
        fun run(scope: CoroutineScope) {
            scope.launch {
                CollectUiStateCoroutine(
                    activity
                ).run()
            }

            scope.launch {
                CollectStatusCoroutine(
                    activity
                ).run()
            }
        }

        private class CollectUiStateCoroutine(private val activity: DisableWaterIntakeNotificationsDialogActivity) {
            suspend fun run() {
                val model = activity.viewModel
                model.closeEvents.collect(BackPressedCollector(activity))
            }

            private class BackPressedCollector(private val activity: DisableWaterIntakeNotificationsDialogActivity) :
                FlowCollector<Unit> {
                override suspend fun emit(value: Unit) {
                    // Each close event closes the dialog through the activity's own back handling.
                    activity.onBackPressed()
                }
            }
        }

        private class CollectStatusCoroutine(private val activity: DisableWaterIntakeNotificationsDialogActivity) {
            suspend fun run() {
                val model = activity.viewModel
                model.statusUpdates.collect(StatusToastCollector(activity))
            }

            private class StatusToastCollector(private val activity: DisableWaterIntakeNotificationsDialogActivity) :
                FlowCollector<WaterIntakeNotificationsStatus> {
                override suspend fun emit(status: WaterIntakeNotificationsStatus) {
                    // Status id 1 selects summary_1 and id 2 selects summary_2. Any other id falls
                    // outside this two-element array and throws.
                    val statusString = arrayOf(
                        activity.getString(R.string.notification_preference_water_intake_notification_status_summary_1),
                        activity.getString(R.string.notification_preference_water_intake_notification_status_summary_2)
                    )[status.id - 1].lowercase()
                    // The lowercased summary is filled into the summary template and shown
                    // briefly.
                    Toast.makeText(
                        activity,
                        activity.getString(
                            R.string.notification_preference_water_intake_notification_status_summary,
                            statusString
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
