/*
 * Launches FitnessDataTypeChangedContinuation for a chosen FitnessDataType in the view model's
 * viewModelScope. invoke() returns without waiting, and clearing the view model cancels the
 * coroutine.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

internal class FitnessTypeAction(private val this_: PatientDashboardWidgetsViewModel) : (FitnessDataType) -> Unit {
    override fun invoke(fitnessDataType: FitnessDataType) {
        val continuation = FitnessDataTypeChangedContinuation(this_, fitnessDataType)
        this_.viewModelScope.launch(block = { continuation.invokeSuspend(Unit) })
    }
}
