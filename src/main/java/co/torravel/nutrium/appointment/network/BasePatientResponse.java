package co.torravel.nutrium.appointment.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import ik.b_2;

/**
 * Patient summary embedded in an appointment response; every field stays null when its key is
 * absent.
 */
public class BasePatientResponse extends BaseRestResponse {

    @b_2("avatar_url_with_host")
    private String mAvatarUrlWithHost;
    @b_2("birthdate")
    private String mBirthdate;
    /**
     * Holds the server's display string for the country, not a code.
     */
    @b_2("country_of_residence_to_string")
    private String mCountryOfResidence;
    @b_2("email")
    private String mEmail;
    @b_2("gender")
    private Integer mGender;
    @b_2("name")
    private String mName;
    @b_2("phone_number")
    private String mPhoneNumber;
    /**
     * Nullable: a patient without a workplace leaves this null.
     */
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
