/*
 * Gson-mapped common measure giving a quantity, singular and plural names and its weight in grams,
 * each exposed through a plain getter.
 */
package co.torravel.nutrium.commonmeasure.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class CommonMeasureResponse extends BaseRestResponse {

    /**
     * Quantity and grams are primitive floats, so a missing key leaves 0 rather than null.
     */
    @SerializedName("quantity")
    private float mQuantity;

    @SerializedName("name")
    private String mName;

    @SerializedName("plural_name")
    private String mPluralName;

    @SerializedName("grams")
    private float mGrams;

    public float getGrams() {
        return mGrams;
    }

    public String getName() {
        return mName;
    }

    public String getPluralName() {
        return mPluralName;
    }

    public float getQuantity() {
        return mQuantity;
    }
}
