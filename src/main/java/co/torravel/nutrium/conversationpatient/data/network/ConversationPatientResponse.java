package co.torravel.nutrium.conversationpatient.data.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import ik.b_2;

/**
 * Response body for a conversation's patient; each field is filled from the JSON key named in its
 * annotation, so renaming a field is harmless but changing a key string breaks the mapping. Boxed
 * Integer and Long stay null when the key is absent.
 */
public class ConversationPatientResponse extends BaseRestResponse {

    @b_2("avatar_url_with_host")
    private String mAvatarUrlWithHost;

    @b_2("birthdate")
    private String mBirthdate;

    @b_2("country_of_residence_to_string")
    private String mCountryOfResidence;

    @b_2("email")
    private String mEmail;

    /**
     * Boxed so a missing gender reads as null rather than 0.
     */
    @b_2("gender")
    private Integer mGender;

    @b_2("name")
    private String mName;

    @b_2("phone_number")
    private String mPhoneNumber;

    @b_2("workplace_id")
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
