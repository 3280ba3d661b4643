/*
 * Country as returned in an order address, with its code and name. It is the response counterpart
 * of OrderCountryRequest, which sends only an id.
 */
package co.torravel.nutrium.order.network.response;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class OrderCountryResponse extends BaseRestResponse {
    @SerializedName("code")
    private String mCode;
    @SerializedName("name")
    private String mName;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
