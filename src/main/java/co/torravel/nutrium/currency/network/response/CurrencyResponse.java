/*
 * Pairs a currency's numeric id with its ISO code, read by Gson from the "id" and "iso_code" keys
 * and also settable directly.
 */
package co.torravel.nutrium.currency.network.response;

import com.google.gson.annotations.SerializedName;

public class CurrencyResponse {

    /**
     * A primitive int, so a missing id reads as 0.
     */
    @SerializedName("id") private int mId;

    @SerializedName("iso_code") private String mIsoCode;

    public int getId() {
        return mId;
    }

    public String getIsoCode() {
        return mIsoCode;
    }

    public void setId(int pId) {
        mId = pId;
    }

    public void setIsoCode(String pIsoCode) {
        this.mIsoCode = pIsoCode;
    }
}
