/*
 * Holds the money fields shared by order responses, read by Gson from amount, currency,
 * product_amount and shipping_amount. OrderResponse, OrderBrandOrderResponse and
 * SingleOrderResponse extend this class, so each of them carries these totals.
 */
package co.torravel.nutrium.order.network.response;

import co.torravel.nutrium.currency.network.response.CurrencyResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class BaseOrderResponse extends BaseRestResponse {
    /**
     * Primitive floats stay 0 when their key is missing from the JSON, so an absent total cannot
     * be told apart from a real zero.
     */
    @SerializedName("amount")
    private float mAmount;
    @SerializedName("currency")
    private CurrencyResponse mCurrency;
    @SerializedName("product_amount")
    private float mProductAmount;
    @SerializedName("shipping_amount")
    private float mShippingAmount;

    public float getAmount() {
        return mAmount;
    }

    public CurrencyResponse getCurrency() {
        return mCurrency;
    }

    public float getProductAmount() {
        return mProductAmount;
    }

    public float getShippingAmount() {
        return mShippingAmount;
    }
}
