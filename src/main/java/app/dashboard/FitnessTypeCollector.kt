/*
 * Pushes each emitted fitness data type into the fitness view model through setDataType. It is the
 * last stage of the dashboard type pipeline.
 */
package app.dashboard

import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

class FitnessTypeCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<FitnessDataType> {
    override suspend fun emit(value: FitnessDataType) {
            fragment.fitnessDataViewModel.setDataType(
                value,
            )
        }
}
