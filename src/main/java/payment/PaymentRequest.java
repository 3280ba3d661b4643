/*
 * A local entity for a payment request tied to an order, built either from plain values or from a
 * network response whose date strings are parsed afterwards. Currency and status are kept as int
 * ids and resolved through the enums' lookup maps, falling back to UNDEFINED and UNKNOWN for ids
 * the maps lack. createItem wraps the entity in a PaymentRequestLabel for display.
 */
package payment;

import android.content.Context;

import co.torravel.nutrium.enums.Currency;
import co.torravel.nutrium.enums.PaymentRequestStatus;
import co.torravel.nutrium.payment.network.PaymentRequestResponse;

import java.util.Date;

import util.ConstantsHolder;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PaymentRequest extends BaseEntity {

    public Long orderId;
    public double amount;
    public String description;
    public String uuid;

    public int paymentStatusId;
    public String url;
    
    public Date paidAt;
    public Date expiresAt;

    public PaymentRequest() {}

    public PaymentRequest(Long id, Long orderId, double amount,
            int currencyId, String description, String uuid, int paymentStatusId,
            String url, Date paidAt, Date expiresAt, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.orderId = orderId;
        this.amount = amount;
        this.description = description;
        this.uuid = uuid;
        this.paymentStatusId = paymentStatusId;
        this.url = url;
        this.paidAt = paidAt;
        this.expiresAt = expiresAt;
        this.currencyId = currencyId;
    }

    public PaymentRequest(PaymentRequestResponse response, Long orderId) {
        // All four dates are passed as null here, then parsed with ConstantsHolder.parseDate,
        // which also replaces the null createdAt and updatedAt given to BaseEntity.
        this(
                response.getId(), orderId, response.getAmount(),
                response.getCurrencyId(), response.getDescription(), response.getUuid(),
                response.getPaymentStatusId(), response.getUrl(),
                null, null, null, null
        );
        this.paidAt = ConstantsHolder.parseDate(response.getPaidAt());
        this.expiresAt = ConstantsHolder.parseDate(response.getExpiresAt());
        this.createdAt = ConstantsHolder.parseDate(response.getCreatedAt());
        this.updatedAt = ConstantsHolder.parseDate(response.getUpdatedAt());
    }


    @Override
    public final BaseMealItem createItem(Context context) {
        return new PaymentRequestLabel(context, this);
    }

    public int currencyId;

    public final Currency getCurrency() {
        // Boxing an int always yields a non-null Integer, so only the map lookup decides; an id
        // missing from Currency.byId gives UNDEFINED.
        final Integer currencyId = this.currencyId;
        if (currencyId != null && Currency.byId.containsKey(currencyId)) {
            return (Currency) Currency.byId.get(currencyId);
        } else
            return Currency.UNDEFINED;
    }


    public final PaymentRequestStatus getPaymentStatus() {
        final Integer paymentStatusId = this.paymentStatusId;
        // An id missing from byCode gives UNKNOWN, which isPaid counts as unpaid.
        if (paymentStatusId != null && PaymentRequestStatus.byCode.containsKey(paymentStatusId)) {
            return (PaymentRequestStatus) PaymentRequestStatus.byCode.get(paymentStatusId);
        } else
            return PaymentRequestStatus.UNKNOWN;
    }

    public final boolean isPaid() {
        // Only PAID counts; OPEN, PENDING, UNKNOWN and every other status are unpaid.
        return getPaymentStatus() == PaymentRequestStatus.PAID;
    }

}
