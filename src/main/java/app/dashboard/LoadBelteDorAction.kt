package app.dashboard

import co.torravel.nutrium.beltedor.BelteDor
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

/**
 * Fetches a meal component by id and hands it to selectBelteDor. Failures go to logError. The
 * id is converted with toLong before the fetch.
 */
internal class LoadBelteDorAction(
    private val model: PatientDashboardWidgetsViewModel,
    private val belteDor: BelteDor
) : Function0<Unit> {
    override fun invoke() {
        // The fetch is not given a scheduler here, so it runs wherever the repository's call runs.
        this.model.disposables.add(
            this.model.belteDorRepository.fetch(
                id = this.belteDor.id.toLong()
            ).subscribe(
                model::selectBelteDor,
                model::logError
            )
        )
    }
}
