package app.appointment;

import payment.PaymentRequest;

/**
 * An appointment together with its payment request; paymentRequest is null when the appointment
 * has none.
 */
public final class AppointmentWithPayment {
    public final Appointment appointment;
    public final PaymentRequest paymentRequest;

    public AppointmentWithPayment(Appointment appointment, PaymentRequest paymentRequest) {
        this.appointment = appointment;
        this.paymentRequest = paymentRequest;
    }

    /**
     * An appointment without a payment request.
     */
    public AppointmentWithPayment(Appointment appointment) {
        this(appointment, null);
    }
}
