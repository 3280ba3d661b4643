/*
 * Gson target for the professional object inside a single-professional reply. It carries the same
 * profile fields as ProfessionalAttributes plus a subscription flag, and reads the conversations
 * flag through the nested setting element.
 */
package co.torravel.nutrium.professional.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

public class ProfessionalResponse extends BaseRestResponse {

  @SerializedName("name") private String mName;
  @SerializedName("email") private String mEmail;
  @SerializedName("phone_number") private String mPhoneNumber;
  @SerializedName("birthdate") private String mBirthdate;
  /**
   * A primitive int, so it is 0 when the key is absent; mStatusId behaves the same way.
   */
  @SerializedName("gender") private int mGenderId;
  @SerializedName("title") private String mTitle;
  @SerializedName("country_of_residence_to_string") private String mCountryOfResidence;
  @SerializedName("zip_code") private String mZipCode;
  @SerializedName("avatar_url") private String mAvatarUrl;
  @SerializedName("status") private int mStatusId;
  @SerializedName("professional_setting") private RestElement<ProfessionalAttributes.ProfessionalSettingAttributes, ProfessionalRelationships>
    mProfessionalSetting;
  /**
   * A wrapper Boolean, so it stays null when the reply omits "subscription_active".
   */
  @SerializedName("subscription_active") private Boolean mIsSubscriptionActive;

  public String getName() {
    return mName;
  }

  public String getEmail() {
    return mEmail;
  }

  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public String getBirthdate() {
    return mBirthdate;
  }

  public int getGenderId() {
    return mGenderId;
  }

  public String getTitle() {
    return mTitle;
  }

  public int getStatusId() {
    return mStatusId;
  }

  public String getCountryOfResidence() {
    return mCountryOfResidence;
  }

  public String getZipCode() {
    return mZipCode;
  }

  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public Boolean hasConversationsEnabled() {
    // Needs professional_setting and its attributes to be present. The primitive boolean is boxed
    // to fit the Boolean return type.
    return mProfessionalSetting.getAttributes().getConversationsEnabled();
  }

  public Boolean isSubscriptionActivated() {
    return mIsSubscriptionActive;
  }

}
