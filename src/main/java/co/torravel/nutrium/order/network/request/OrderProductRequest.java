/*
 * Describes one product line of an order request: the product id, quantity, unit price and
 * currency, all fixed at construction.
 */
package co.torravel.nutrium.order.network.request;

import com.google.gson.annotations.SerializedName;

public class OrderProductRequest {
    @SerializedName("id")
    private final long mId;
    @SerializedName("quantity")
    private final int mQuantity;
    @SerializedName("unit_price")
    private final float mUnitPrice;
    @SerializedName("currency")
    private final OrderCurrencyRequest mCurrency;

    /**
     * The unitAmount argument is stored as the unit price and sent under unit_price. getUnitAmount
     * reads the same value back. Because it is a float, a price such as 0.1 is held inexactly.
     */
    public OrderProductRequest(long id, int quantity, float unitAmount, OrderCurrencyRequest currencyRequest) {
        mId = id;
        mQuantity = quantity;
        mUnitPrice = unitAmount;
        mCurrency = currencyRequest;
    }

    public OrderCurrencyRequest getCurrency() {
        return mCurrency;
    }

    public long getId() {
        return mId;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public float getUnitAmount() {
        return mUnitPrice;
    }
}
