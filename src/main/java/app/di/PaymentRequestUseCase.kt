package app.di

import app.appointment.AppointmentWithPayment
import appointment.repository.AppointmentRepository
import io.reactivex.rxjava3.core.Maybe
import payments.PaymentRequestManager

/**
 * Represents a use case for requesting a payment.
 *
 * @property appointmentManager The appointment manager.
 * @property paymentRequestManager The payment request manager.
 */
class PaymentRequestUseCase(
	val appointmentManager: AppointmentRepository,
	val paymentRequestManager: PaymentRequestManager) {

	/**
	 * The next appointment with its payment request; an appointment without one comes with a null
	 * request, and no appointment at all completes empty.
	 */
	operator fun invoke(): Maybe<AppointmentWithPayment> =
		appointmentManager.observeNextAppointment()
			.flatMap { appointment ->
				paymentRequestManager.getByAppointment(appointment.id!!)
					.map { paymentRequest -> AppointmentWithPayment(appointment, paymentRequest) }
					.defaultIfEmpty(AppointmentWithPayment(appointment))
					.toMaybe()
			}
}
