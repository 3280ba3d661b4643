/*
 * Each invoke() launches a new OpenPhysicalActivitiesCoroutine in the view model's viewModelScope
 * and returns without waiting. Clearing the view model cancels the coroutine.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

internal class ViewModelLaunchAction(private val this_: PatientDashboardWidgetsViewModel) : () -> Unit {
    override fun invoke() {
        val continuation = OpenPhysicalActivitiesCoroutine(this_)
        this_.viewModelScope.launch(block = { continuation.invokeSuspend(Unit) })
    }
}
