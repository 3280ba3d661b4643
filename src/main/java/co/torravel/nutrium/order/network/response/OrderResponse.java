/*
 * Full order as returned by the server: billing and shipping addresses, the brand orders the order
 * is split into, a client secret and an expiry, plus the totals inherited from BaseOrderResponse.
 * OrdersResponse lists these, and SingleOrderResponse wraps one.
 */
package co.torravel.nutrium.order.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse extends BaseOrderResponse {
    @SerializedName("billing_address")
    private OrderAddressResponse mBillingAddress;
    @SerializedName("brand_orders")
    private List<OrderBrandOrderResponse> mBrandOrders;
    @SerializedName("client_secret")
    private String mClientSecret;
    /**
     * This is a primitive int, unlike the boxed Long in OrderBrandOrderResponse, so a missing
     * expires_in reads as 0 rather than null.
     */
    @SerializedName("expires_in")
    private int mExpiresIn;
    @SerializedName("shipping_address")
    private OrderAddressResponse mShippingAddress;

    public OrderAddressResponse getBillingAddress() {
        return mBillingAddress;
    }

    public List<OrderBrandOrderResponse> getBrandOrders() {
        return mBrandOrders;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public int getExpiresIn() {
        return mExpiresIn;
    }

    public OrderAddressResponse getShippingAddress() {
        return mShippingAddress;
    }
}
