/*
 * Offers the user a confirm-or-cancel dialog by emitting a DialogChoices value on the view model's
 * _dialogFlow. Confirming records an analytics click and then calls
 * teldeTecRepository.declineReview on an RxJava IO thread. The result goes to onTeldeTecDeclined
 * or onTeldeTecDeclineFailed. Cancelling does nothing.
 */
package app.dashboard

import analytics.EventPropertiesWithoutValue
import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

internal fun PatientDashboardWidgetsViewModel.showConfirmTeldeTecDialog() {
    viewModelScope.launch {
        // emit is a suspend call, so it has to run inside the launched coroutine rather than
        // directly in the extension body.
        _dialogFlow.emit(
            DialogChoices(
                onConfirm = {
                    analyticsTracker.trackEvent(
                        "click_decline_review_widget",
                        EventPropertiesWithoutValue(
                            feature = "professional_review",
                            widget = "patient_home"
                        )
                    )

                    disposables.add(
                        Completable.fromAction(teldeTecRepository::declineReview)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                this@showConfirmTeldeTecDialog::onTeldeTecDeclined,
                                this@showConfirmTeldeTecDialog::onTeldeTecDeclineFailed
                            )
                    )
                },
                onCancel = {}
            )
        )
    }
}
