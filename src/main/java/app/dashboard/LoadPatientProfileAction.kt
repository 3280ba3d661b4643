/*
 * Logs a "patient_profile" analytics event, then runs PatientProfileLoader as a Completable
 * action. It shows a snackbar on completion or logs the error, and keeps the subscription in the
 * model's disposables.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import io.reactivex.rxjava3.core.Completable

internal class LoadPatientProfileAction(
    private val model: PatientDashboardWidgetsViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.model.logAnalyticsEvent("patient_profile")

        // Without subscribeOn, the loader runs synchronously on the thread that calls invoke, and
        // the callbacks run there too.
        this.model.disposables.add(
            Completable.fromAction(
                PatientProfileLoader(
                    model = this.model
                )
            )
                .subscribe(
                    model::showSnackbar,
                    model::logError
                )
        )
    }
}
