/*
 * Handles a tap in the water intake dialog. It turns the tapped index into a status, sends it to
 * the use case and closes the dialog.
 */
package app.dashboard

import android.content.DialogInterface
import app.callbacks5.ResultMapper
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

class WaterIntakeOptionClickListener(
    private val fragment: PatientDashboardWidgetsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.viewModel.run {
                // which is the tapped item's index read as a status code, so the second option
                // gives fromCode(1).
                val status = which.let(WaterIntakeNotificationsStatus::fromCode)
                // The subscription is added to the view model's disposables so it is released with
                // them.
                waterIntakeUseCase
                    .updateWaterIntakeStatus(
                        waterIntakeNotificationsStatus = status,
                        source = "patient_home_widget_water_intake",
                    )
                    .subscribe(
                        ResultMapper(this, status, 2),
                        ErrorCallback(this, 0),
                    )
                    .let(disposables::add)
            }
            // Dismisses right after subscribing, without waiting for the update's result.
            dialog.dismiss()
        }
}
