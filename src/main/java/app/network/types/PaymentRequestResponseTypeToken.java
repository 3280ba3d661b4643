/*
 * Gson type token through which a payment request response is deserialized.
 */
package app.network.types;

import co.torravel.nutrium.payment.network.PaymentRequestResponse;

import com.google.gson.reflect.TypeToken;

public final class PaymentRequestResponseTypeToken extends TypeToken<PaymentRequestResponse> {}
