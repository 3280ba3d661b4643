// Stands in for com.stripe.android.PaymentSession (stripe payments-core 20.2.0): the payment session, with the data (a), fetch-customer (b) and network-state (c) observer bodies (R8-shrunk private lambdas in the library) that the app's dispatchers call; each hands its value to the session's listener. No customer session is rebuilt.
package com.stripe.android;

import androidx.activity.ComponentActivity;

public final class PaymentSession {

    /** Hears what the session learns (same members as the library's listener). */
    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }

    public final ComponentActivity activity;
    public final PaymentSessionConfig config;
    private PaymentSessionListener listener;

    public PaymentSession(ComponentActivity activity, PaymentSessionConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public final void init(PaymentSessionListener listener) {
        this.listener = listener;
    }

    /** The session data changed. */
    public static void a(PaymentSession session, PaymentSessionData data) {
        if (session.listener != null) {
            session.listener.onPaymentSessionDataChanged(data);
        }
    }

    /** The customer fetch ended: an error is reported. */
    public static void b(PaymentSession session, PaymentSessionViewModel.FetchCustomerResult result) {
        if (session.listener != null && result instanceof PaymentSessionViewModel.FetchCustomerResult.Error) {
            PaymentSessionViewModel.FetchCustomerResult.Error error = (PaymentSessionViewModel.FetchCustomerResult.Error) result;
            session.listener.onError(error.getErrorCode(), error.getErrorMessage());
        }
    }

    /** The network state changed: the listener hears whether the session is communicating. */
    public static void c(PaymentSession session, PaymentSessionViewModel.NetworkState state) {
        if (session.listener != null) {
            session.listener.onCommunicatingStateChanged(state == PaymentSessionViewModel.NetworkState.Active);
        }
    }
}
