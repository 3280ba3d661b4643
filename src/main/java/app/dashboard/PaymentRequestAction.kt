/*
 * Click action that picks its path from the payment request's status. When a request is present
 * and PENDING, it launches openUrlEffect with the request's url on the view model's scope. In
 * every other case, including a null request, it launches appointmentConfirmingCoroutine(true) and
 * subscribes to confirmAppointmentUseCase for this appointment.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardWidgetUiState.NextAppointmentUiState.PaymentRequestStatusUiState
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import co.torravel.nutrium.enums.PaymentRequestStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import app.appointment.Appointment
import kotlinx.coroutines.launch

class PaymentRequestAction(
    private val paymentRequest: PaymentRequestStatusUiState?,
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val appointment: Appointment
) : () -> Unit {
    override fun invoke() {
        // The safe call makes a null payment request fail this test and take the confirmation
        // path.
        if (paymentRequest?.status == PaymentRequestStatus.PENDING) {
            with(viewModel) {
                viewModelScope.launch {
                    openUrlEffect(paymentRequest.url)
                }
            }
        } else {
            val id = appointment.id.toLong()
            viewModel.run {
                viewModelScope.launch {
                    appointmentConfirmingCoroutine(true)
                }
                // Observer taking the error consumer first and the completion action second
                val observer = CallbackCompletableObserver(
                    DashboardRefreshErrorConsumer(viewModel, 1),
                    ViewModelAction(viewModel, 0)
                )
                // The call is tagged with "patient_home", and the appointment id is passed as a
                // Long.
                confirmAppointmentUseCase.execute(id, "patient_home").subscribe(observer)
                // Keeping the observer in the view model's disposables lets the pending
                // confirmation be disposed along with them.
                disposables.add(observer)
            }
        }
    }
}
