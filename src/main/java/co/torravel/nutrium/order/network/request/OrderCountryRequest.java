/*
 * Wraps a country id so that it serializes as a nested object keyed id inside address requests.
 */
package co.torravel.nutrium.order.network.request;

import com.google.gson.annotations.SerializedName;

public class OrderCountryRequest {
    @SerializedName("id")
    private final long mId;

    public OrderCountryRequest(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }
}
