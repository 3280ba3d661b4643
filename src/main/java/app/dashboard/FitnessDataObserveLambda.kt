package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import app.event.EventObserver
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

internal class FitnessDataObserveLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    /**
     * Observing with viewLifecycleOwner removes this observer when the fragment's view is
     * destroyed, so sign-in starts only while the view exists.
     */
    override suspend fun invoke() = fragment.fitnessDataViewModel.signInOptions
        .observe(fragment.viewLifecycleOwner, EventObserver<GoogleSignInOptions> {
            fragment.startFitnessSignIn(it)
        })

    /** A Google Fit connection was asked for: the sign-in options are loaded (then observed above). */
    suspend operator fun invoke(request: Unit) = fragment.fitnessDataViewModel.loadSettings()
}
