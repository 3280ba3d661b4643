package co.torravel.nutrium.currency.network.response;

import ik.b_2;

/**
 * Currency as received over the network; JSON keys come from the annotations.
 */
public class CurrencyResponse {

    /**
     * A primitive int, so an absent id reads as 0 and cannot be told apart from a real 0.
     */
    @b_2("id") private int mId;

    @b_2("iso_code") private String mIsoCode;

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
