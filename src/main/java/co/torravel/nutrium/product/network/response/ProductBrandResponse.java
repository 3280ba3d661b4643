package co.torravel.nutrium.product.network.response;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The brand nested in a product answer; id and timestamps come from BaseRestResponse.
 */
public class ProductBrandResponse extends BaseRestResponse {
    @SerializedName("name")
    private String mName;

    public String getName() {
        return mName;
    }
}
