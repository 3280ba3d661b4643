/*
 * Wraps a currency ISO code so that a product line sends its currency as a nested object keyed
 * iso_code.
 */
package co.torravel.nutrium.order.network.request;

import com.google.gson.annotations.SerializedName;

public class OrderCurrencyRequest {
    @SerializedName("iso_code")
    private final String mIsoCode;

    public OrderCurrencyRequest(String isoCode) {
        mIsoCode = isoCode;
    }

    public String getIsoCode() {
        return mIsoCode;
    }
}
