/*
 * Gson target for the products reply: the JSON "products" array becomes a list of ProductResponse,
 * and it stays null when the key is absent.
 */
package co.torravel.nutrium.product.network;

import co.torravel.nutrium.product.network.response.ProductResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsResponse {

    @SerializedName("products")
    private List<ProductResponse> mProductResponses;

    public List<ProductResponse> getProductResponses() {
        return mProductResponses;
    }
}
