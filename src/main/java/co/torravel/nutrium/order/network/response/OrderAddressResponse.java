/*
 * Address as returned inside an order, the read-side counterpart of OrderAddressRequest. It uses
 * the same JSON keys, but the country comes back as an object with a code and a name rather than
 * only an id.
 */
package co.torravel.nutrium.order.network.response;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled only by Gson and have no setters. Any key that is absent from the JSON leaves
 * its field null, including country. Callers must therefore null-check optional parts such as the
 * second line, state or VAT number before using them.
 */
public class OrderAddressResponse extends BaseRestResponse {
    @SerializedName("address_line_one")
    private String mAddress1;
    @SerializedName("address_line_two")
    private String mAddress2;
    @SerializedName("city")
    private String mCity;
    @SerializedName("country")
    private OrderCountryResponse mCountry;
    @SerializedName("name")
    private String mName;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("state")
    private String mState;
    @SerializedName("vatin")
    private String mVatin;
    @SerializedName("zip_code")
    private String mZipCode;

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getCity() {
        return mCity;
    }

    public OrderCountryResponse getCountry() {
        return mCountry;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getState() {
        return mState;
    }

    public String getVatin() {
        return mVatin;
    }

    public String getZipCode() {
        return mZipCode;
    }
}
