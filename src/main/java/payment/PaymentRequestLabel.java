/*
 * A display item for a PaymentRequest. It keeps the request set through setEntity, formats the
 * amount with its currency symbol and picks a status colour from the app's appointment colours.
 */
package payment;

import android.content.Context;

import co.torravel.nutrium.enums.Currency;

import java.util.Locale;

import androidx.core.content.ContextCompat;

import co.torravel.nutrium.enums.PaymentRequestStatus;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PaymentRequestLabel extends BaseMealItem {

    /**
     * Assigned only in setEntity; format and getHighlightColor read it and need it set.
     */
    public PaymentRequest request;

    public PaymentRequestLabel(final Context context, final PaymentRequest request) {
        super(context, request);
    }

    @Override
    public final void setEntity(final BaseEntity data) {
        this.request = (PaymentRequest) data;
    }

    public final String format() {
        // Two decimals in the default locale, then the symbol: 12.5 with € prints 12.50€, or
        // 12,50€ where the locale uses a comma.
        return String.format(
                Locale.getDefault(),
                "%.2f%s",
                request.amount,
                Currency.symbolsByCode.get(request.getCurrency().code)
        );
    }

    /**
     * Green when paid, orange while still to be paid (open or pending), red otherwise.
     */
    public final int getHighlightColor() {
        PaymentRequestStatus status = request.getPaymentStatus();
        int color;
        if (status == PaymentRequestStatus.PAID) {
            color = co.torravel.ikarian.R.color.appointment_confirmed_green;
        } else if (status == PaymentRequestStatus.OPEN || status == PaymentRequestStatus.PENDING) {
            color = co.torravel.ikarian.R.color.appointment_unconfirmed_orange;
        } else {
            color = co.torravel.ikarian.R.color.appointment_canceled_red;
        }
        // The resource id is resolved to an actual colour value through the context.
        return ContextCompat.getColor(context, color);
    }
}
