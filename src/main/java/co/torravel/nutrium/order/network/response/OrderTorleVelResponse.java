/*
 * One product line inside a brand order, as listed by OrderBrandOrderResponse. It holds the
 * product, its quantity, unit price, VAT and currency.
 */
package co.torravel.nutrium.order.network.response;

import co.torravel.nutrium.currency.network.response.CurrencyResponse;
import co.torravel.nutrium.product.network.response.ProductResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class OrderTorleVelResponse extends BaseRestResponse {

    @SerializedName("currency")
    private CurrencyResponse mCurrency;
    @SerializedName("product")
    private ProductResponse mProduct;
    @SerializedName("quantity")
    private int mQuantity;
    /**
     * Unit price and VAT are separate floats, and no line total is computed here. A total such as
     * 2 × 4.50 = 9.00 has to be worked out by the caller, and how the VAT applies is not decided
     * here.
     */
    @SerializedName("unit_price")
    private float mUnitPrice;
    @SerializedName("vat")
    private float mVat;

    public CurrencyResponse getCurrency() {
        return mCurrency;
    }

    public ProductResponse getProduct() {
        return mProduct;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public float getUnitPrice() {
        return mUnitPrice;
    }

    public float getVat() {
        return mVat;
    }
}
