/*
 * Forwards each Throwable delivered by the fitness view model's error LiveData to an
 * ActionDispatcher built for the fragment.
 */
package app.dashboard

import app.dispatch2.ActionDispatcher
import app.event.EventObserver
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

class FitnessDataObserveCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {
     /**
      * Needs a live fragment view, because viewLifecycleOwner throws without one. Destroying that
      * view removes the observer.
      */
     fun run() {
            fragment.fitnessDataViewModel.errorLiveData.observe(
                fragment.viewLifecycleOwner,
                EventObserver<Throwable> {
                    ActionDispatcher(
                        fragment,
                        10,
                    ).accept(it)
                },
            )
        }
}
