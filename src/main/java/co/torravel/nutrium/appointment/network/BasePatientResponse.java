/*
 * Maps the patient object embedded in an appointment response, taking its id from
 * BaseRestResponse; AppointmentResponse.getPatientId reads that id. Every field is an object or a
 * boxed number, so absent keys stay null rather than defaulting to 0.
 */
package co.torravel.nutrium.appointment.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class BasePatientResponse extends BaseRestResponse {

    @SerializedName("avatar_url_with_host")
    private String mAvatarUrlWithHost;
    @SerializedName("birthdate")
    private String mBirthdate;
    @SerializedName("country_of_residence_to_string")
    private String mCountryOfResidence;
    @SerializedName("email")
    private String mEmail;
    /**
     * Kept as a boxed numeric code, so a missing gender is null.
     */
    @SerializedName("gender")
    private Integer mGender;
    @SerializedName("name")
    private String mName;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    /**
     * Boxed, so a patient without this key returns null from getWorkplaceId.
     */
    @SerializedName("workplace_id")
    private Long mWorkplaceId;

    public String getAvatarUrlWithHost() {
        return mAvatarUrlWithHost;
    }

    public String getBirthdate() {
        return mBirthdate;
    }

    public String getCountryOfResidence() {
        return mCountryOfResidence;
    }

    public String getEmail() {
        return mEmail;
    }

    public Integer getGender() {
        return mGender;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public Long getWorkplaceId() {
        return mWorkplaceId;
    }
}
