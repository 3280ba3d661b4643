/*
 * Builds a single-choice dialog for picking the water intake notification status. It does this for
 * each emitted status while no stored dialog is showing. The current status is pre-selected and
 * WaterIntakeOptionClickListener handles taps. The built dialog is stored on the fragment, where
 * the next emission checks whether it is showing.
 */
package app.dashboard

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

class WaterIntakeStatusCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<WaterIntakeNotificationsStatus> {
    override suspend fun emit(value: WaterIntakeNotificationsStatus) {
            // True when no dialog exists yet or the stored one is not showing. A visible dialog
            // makes the emission a no-op.
            if (
                fragment.waterIntakeDialog?.isShowing != true
            ) {
                // value.code picks the pre-checked option by its index among the three strings
                // below. The click listener decodes indexes in that same order.
                AlertDialogBuilder(
                    fragment.requireContext(),
                    0,
                )
                    .setTitle(
                        R.string.notification_preference_water_intake_notification_status_title,
                    )
                    .setSingleChoiceItems(
                        arrayOf(
                            fragment.getString(R.string.notification_preference_water_intake_notification_enable_option_0),
                            fragment.getString(R.string.notification_preference_water_intake_notification_enable_option_1),
                            fragment.getString(R.string.notification_preference_water_intake_notification_enable_option_2),
                        ),
                        value.code,
                        WaterIntakeOptionClickListener(fragment),
                    )
                    .also {
                        // Overwrites any earlier stored dialog reference.
                        fragment.waterIntakeDialog = it.create()
                    }
            }
        }
}
