/*
 * Holds a patient's profile as Gson deserializes it from a JSON response: avatar URL, birthdate,
 * country, email, gender, name, phone number and workplace id. Each field is filled from the JSON
 * key in its annotation and is read through a getter, with no setters.
 */
package co.torravel.nutrium.conversationpatient.data.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ConversationPatientResponse extends BaseRestResponse {

    @SerializedName("avatar_url_with_host")
    private String mAvatarUrlWithHost;

    @SerializedName("birthdate")
    private String mBirthdate;

    @SerializedName("country_of_residence_to_string")
    private String mCountryOfResidence;

    @SerializedName("email")
    private String mEmail;

    /**
     * Boxed Integer and Long let an absent or null JSON value stay null instead of defaulting to
     * zero.
     */
    @SerializedName("gender")
    private Integer mGender;

    @SerializedName("name")
    private String mName;

    @SerializedName("phone_number")
    private String mPhoneNumber;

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
