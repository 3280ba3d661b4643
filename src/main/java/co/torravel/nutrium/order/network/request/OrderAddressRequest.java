/*
 * Holds an address that Gson serializes into an order request, with each field mapped to a
 * snake_case JSON key. The constructor fixes the five required fields as final: country, name,
 * first line, zip code and city. The second line, phone number, state and VAT number stay null
 * unless their setters are called afterwards.
 */
package co.torravel.nutrium.order.network.request;

import com.google.gson.annotations.SerializedName;

public class OrderAddressRequest {
    @SerializedName("address_line_two")
    private String mAddress2;
    /**
     * Serialized as a nested object that carries only the country id, not a code or a name.
     */
    @SerializedName("country")
    private final OrderCountryRequest mCountry;
    @SerializedName("name")
    private final String mName;
    @SerializedName("address_line_one")
    private final String mAddress1;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("state")
    private String mState;
    @SerializedName("zip_code")
    private final String mZipCode;
    @SerializedName("city")
    private final String mCity;
    @SerializedName("vatin")
    private String mVatin;

    /**
     * The constructor takes no optional field, so an address that needs a second line, phone,
     * state or VAT number must be completed through the setters before the request is sent.
     */
    public OrderAddressRequest(OrderCountryRequest orderCountryRequest, String name, String address1, String zipCode, String city) {
        mCountry = orderCountryRequest;
        mName = name;
        mAddress1 = address1;
        mZipCode = zipCode;
        mCity = city;
    }

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getCity() {
        return mCity;
    }

    public OrderCountryRequest getCountry() {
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

    /**
     * Optional fields are filled after construction. Calling a setter again overwrites the earlier
     * value, and passing null clears it.
     */
    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setState(String state) {
        mState = state;
    }

    public void setVatin(String vatin) {
        mVatin = vatin;
    }
}
