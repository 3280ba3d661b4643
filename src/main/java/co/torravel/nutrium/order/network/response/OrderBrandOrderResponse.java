/*
 * Represents the part of an order that belongs to one brand: the brand, its status id, delivery
 * date, expiry and product lines. It also inherits the totals from BaseOrderResponse.
 * OrderResponse holds a list of these.
 */
package co.torravel.nutrium.order.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBrandOrderResponse extends BaseOrderResponse {
    @SerializedName("brand")
    private OrderBrandResponse mBrand;
    /**
     * Boxed Integer and Long are used here, so a missing or null status or expiry stays null
     * instead of becoming 0, and unboxing it would throw.
     */
    @SerializedName("brand_order_status_id")
    private Integer mBrandOrderStatusId;
    @SerializedName("delivered_date")
    private String mDeliveredDate;
    @SerializedName("expires_in")
    private Long mExpiresIn;
    @SerializedName("product_brand_orders")
    private List<OrderTorleVelResponse> mProductBrandOrders;

    public OrderBrandResponse getBrand() {
        return mBrand;
    }

    public Integer getBrandOrderStatusId() {
        return mBrandOrderStatusId;
    }

    public String getDeliveredDate() {
        return mDeliveredDate;
    }

    public Long getExpiresIn() {
        return mExpiresIn;
    }

    public List<OrderTorleVelResponse> getProductBrandOrders() {
        return mProductBrandOrders;
    }
}
