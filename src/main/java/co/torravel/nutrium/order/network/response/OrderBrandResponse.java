/*
 * Brand attached to a brand order. Only its name is mapped here, beyond whatever BaseRestResponse
 * maps.
 */
package co.torravel.nutrium.order.network.response;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class OrderBrandResponse extends BaseRestResponse {
    @SerializedName("name")
    private String mName;

    public String getName() {
        return mName;
    }
}
