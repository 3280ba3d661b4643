/*
 * Unchecked exception whose getMessage returns a payment-expired prefix followed by the given
 * detail, while the superclass holds a shorter fixed text.
 */
package co.torravel.nutrium.lanbero.exceptions;

public class PaymentExpiredException extends RuntimeException {
    public final String message;

    public PaymentExpiredException(String message) {
        super("Payment expired exception");

        this.message = "Payment has expired: " + message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
