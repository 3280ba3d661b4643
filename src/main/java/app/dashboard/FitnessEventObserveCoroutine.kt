/*
 * Forwards each Boolean delivered by the fitness view model's authorized LiveData to a
 * DispatchingAdapter built for the fragment.
 */
package app.dashboard

import adapters2.DispatchingAdapter
import app.event.EventObserver
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

class FitnessEventObserveCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {
     /**
      * Needs a live fragment view, because viewLifecycleOwner throws without one. Destroying that
      * view removes the observer.
      */
     fun run() {
            fragment.fitnessDataViewModel.authorized.observe(
                fragment.viewLifecycleOwner,
                EventObserver<Boolean> {
                    DispatchingAdapter(
                        fragment,
                        8,
                    ).accept(it)
                },
            )
        }
}
