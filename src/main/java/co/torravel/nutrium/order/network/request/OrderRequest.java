/*
 * Body of an order creation. It holds the list of product lines plus separate billing and shipping
 * addresses, all fixed at construction and serialized under products, billing_address and
 * shipping_address.
 */
package co.torravel.nutrium.order.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest {
    @SerializedName("billing_address")
    private final OrderAddressRequest mBillingAddressRequest;

    /**
     * The list is stored as passed, not copied, so later changes made by the caller appear in what
     * is serialized.
     */
    @SerializedName("products")
    private final List<OrderProductRequest> mProductsRequest;

    @SerializedName("shipping_address")
    private final OrderAddressRequest mShippingAddressRequest;

    /**
     * Parameter order is products, then billing, then shipping. Both addresses share one type, so
     * swapping them still compiles but sends each address under the other's key.
     */
    public OrderRequest(List<OrderProductRequest> productsRequest, OrderAddressRequest billingAddressRequest, OrderAddressRequest shippingAddressRequest) {
        mProductsRequest = productsRequest;
        mBillingAddressRequest = billingAddressRequest;
        mShippingAddressRequest = shippingAddressRequest;
    }

    public OrderAddressRequest getBillingAddressRequest() {
        return mBillingAddressRequest;
    }

    public List<OrderProductRequest> getProductsRequest() {
        return mProductsRequest;
    }

    public OrderAddressRequest getShippingAddressRequest() {
        return mShippingAddressRequest;
    }
}
