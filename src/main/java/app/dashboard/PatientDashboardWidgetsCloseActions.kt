package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

/*
 * The close buttons of the review cards: each asks the user to confirm before the card is declined
 * (kept apart from PatientDashboardWidgetsActions.kt, the confirm dialogs being built elsewhere).
 */

/** The app review card's close button: the confirm-close dialog is asked for. */
suspend fun PatientDashboardWidgetsViewModel.confirmApplicationReview() =
    ConfirmApplicationReviewCoroutine(this).run()

/** The professional review card's close button: the confirm-decline dialog is asked for. */
fun PatientDashboardWidgetsViewModel.confirmTeldeTec() = showConfirmTeldeTecDialog()
