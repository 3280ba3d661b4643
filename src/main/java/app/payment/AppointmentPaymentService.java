package app.payment;

import android.content.Context;

import co.torravel.nutrium.Application;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import payment.PaymentRequest;

import payments.PaymentRequestManager;

/**
 * Payment of an appointment (the appointments.action.pay action of the reminder notification):
 * finds the appointment's payment request and hands it on while it is still to be paid, so the
 * screen opens its payment page. A paid request, or an appointment without one, completes empty
 * and nothing opens.
 */
public final class AppointmentPaymentService {
    public final Context context;

    public AppointmentPaymentService(Context context) {
        this.context = context;
    }

    public Maybe<PaymentRequest> requestPayment(long appointmentId) {
        return Maybe.defer(() -> {
            Application application = (Application) context.getApplicationContext();
            return new PaymentRequestManager(application.getDaoSession()).getByAppointment(appointmentId);
        })
            .filter(paymentRequest -> !paymentRequest.isPaid() && paymentRequest.url != null)
            .subscribeOn(Schedulers.io());
    }
}
