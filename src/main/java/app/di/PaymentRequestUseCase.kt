package app.di

import appointment.repository.AppointmentRepository
import payments.PaymentRequestManager

/**
 * Represents a use case for requesting a payment.
 *
 * @property appointmentManager The appointment manager.
 * @property paymentRequestManager The payment request manager.
 */
class PaymentRequestUseCase(
	val appointmentManager: AppointmentRepository,
	val paymentRequestManager: PaymentRequestManager)
