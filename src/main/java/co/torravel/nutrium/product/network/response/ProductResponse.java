/*
 * Gson model of one product in the products reply: each field is filled from its JSON key, with
 * brand, currency and meta read as nested objects, and is read back through getters. Every field
 * except brand and meta can also be overwritten through a setter.
 */
package co.torravel.nutrium.product.network.response;

import co.torravel.nutrium.currency.network.response.CurrencyResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ProductResponse extends BaseRestResponse {

    /**
     * Brand, currency and meta are nested objects, and Gson leaves each one null when its key is
     * missing from the reply.
     */
    @SerializedName("brand")
    private ProductBrandResponse mBrandResponse;

    @SerializedName("commercial_measure")
    private String mCommercialMeasure;

    @SerializedName("currency")
    private CurrencyResponse mCurrency;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("image_300_url")
    private String mImage300Url;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("meta")
    private Meta mMeta;

    @SerializedName("name")
    private String mName;

    /**
     * Price and VAT are primitive floats, so a reply without these keys leaves them at 0 rather
     * than null.
     */
    @SerializedName("price")
    private float mPrice;

    @SerializedName("vat")
    private float mVat;

    public ProductBrandResponse getBrand() {
        return mBrandResponse;
    }

    public String getCommercialMeasure() {
        return mCommercialMeasure;
    }

    public CurrencyResponse getCurrency() {
        return mCurrency;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage300Url() {
        return mImage300Url;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Meta getMeta() {
        return mMeta;
    }

    public String getName() {
        return mName;
    }

    public float getPrice() {
        return mPrice;
    }

    public float getVat() {
        return mVat;
    }

    public void setCommercialMeasure(String commercialMeasure) {
        mCommercialMeasure = commercialMeasure;
    }

    public void setCurrency(CurrencyResponse currencyResponse) {
        mCurrency = currencyResponse;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setImage300Url(String image300Url) {
        mImage300Url = image300Url;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public void setVat(float vat) {
        mVat = vat;
    }

    /**
     * Nested "meta" object. A missing estimated_quantity key leaves the int at 0, and a missing
     * meta object leaves getMeta returning null.
     */
    public static class Meta {

        @SerializedName("estimated_quantity")
        private int mEstimatedQuantity;

        public int getEstimatedQuantity() {
            return mEstimatedQuantity;
        }
    }
}
