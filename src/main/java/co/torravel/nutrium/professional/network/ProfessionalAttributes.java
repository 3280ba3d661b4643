/*
 * Gson target for the attributes of a professional resource, including a nested
 * professional-setting element and an external-professional block. Scalar fields are read through
 * plain getters. getUpdatedAt reports whichever timestamp is later, the professional's own or its
 * setting's, so a change to either counts as an update. The inner setting class exposes
 * meal-analysis and conversation flags and turns its notification-setting elements into model
 * objects.
 */
package co.torravel.nutrium.professional.network;

import co.torravel.nutrium.appointmentNotificationSetting.network.AppointmentNotificationSettingAttributes;
import co.torravel.nutrium.appointmentNotificationSetting.network.AppointmentNotificationSettingRelationships;
import co.torravel.nutrium.external_professional.network.ExternalProfessionalResponse;
import co.torravel.nutrium.util.restclient.response.BaseRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import notificationsetting.AppointmentNotificationSetting;

import org.joda.time.DateTime;

public class ProfessionalAttributes extends RestAttributes {

  @SerializedName("name") private String mName;
  @SerializedName("email") private String mEmail;
  @SerializedName("phone_number") private String mPhoneNumber;
  @SerializedName("birthdate") private String mBirthdate;
  /**
   * A primitive int, so a JSON body without "gender" leaves it 0. The same holds for mStatus.
   */
  @SerializedName("gender") private int mGender;
  @SerializedName("title") private String mTitle;
  /**
   * Filled from the "country_of_residence_to_string" key, not from a raw country field.
   */
  @SerializedName("country_of_residence_to_string") private String mCountryOfResidence;
  @SerializedName("zip_code") private String mZipCode;
  @SerializedName("avatar_url") private String mAvatarUrl;
  @SerializedName("status") private int mStatus;
  @SerializedName("professional_setting") private RestElement<ProfessionalSettingAttributes, ProfessionalRelationships>
    mProfessionalSetting;
  @SerializedName("external_professional") private ExternalProfessionalResponse mExternalProfessional;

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

  public int getGender() {
    return mGender;
  }

  public String getTitle() {
    return mTitle;
  }

  public int getStatus() {
    return mStatus;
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

  public ExternalProfessionalResponse getExternalProfessional() {
    return mExternalProfessional;
  }

  public RestElement<ProfessionalSettingAttributes, ProfessionalRelationships> getProfessionalSetting() {
    return mProfessionalSetting;
  }

  @Override public String getUpdatedAt() {
    // Both timestamps are parsed with Joda DateTime only to compare them; the value returned is
    // one of the original strings, left unchanged.
    Date professionalUpdatedAt = new DateTime(super.getUpdatedAt()).toDate();
    // Needs professional_setting and its attributes to be present, otherwise this dereference
    // fails.
    Date professionalSettingsUpdatedAt =
      new DateTime(mProfessionalSetting.getAttributes().getUpdatedAt()).toDate();
    // The setting's string is returned only when it is strictly later; equal times return the
    // professional's own updatedAt.
    return professionalUpdatedAt.before(professionalSettingsUpdatedAt) ?
      mProfessionalSetting.getAttributes().getUpdatedAt() : super.getUpdatedAt();
  }

  public class ProfessionalSettingAttributes extends RestAttributes {

    @SerializedName("display_meal_analysis_to_patients") private boolean mDisplayMealAnalysis;
    @SerializedName("conversations_enabled") private boolean mConversationsEnabled;
    @SerializedName("appointment_notification_settings") private List<RestElement<AppointmentNotificationSettingAttributes,
      AppointmentNotificationSettingRelationships>> mAppointmentNotificationSetting;

    public boolean getDisplayMealAnalysis() {
      return mDisplayMealAnalysis;
    }

    public boolean getConversationsEnabled() {
      return mConversationsEnabled;
    }

    /**
     * Builds a new list on every call, one model per element in source order, through
     * RestElement.getModel. The JSON list must have been present, since iterating a null field
     * throws.
     */
    public List<AppointmentNotificationSetting> getAppointmentNotificationSettingList() {

      List<AppointmentNotificationSetting> list = new ArrayList<>();
      for (RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships>
        element : mAppointmentNotificationSetting) {
        list.add(element.getModel(AppointmentNotificationSetting.class));
      }

      return list;
    }

    public List<RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships>>
    getAppointmentNotificationSetting() {
      return mAppointmentNotificationSetting;
    }
  }

  public class ProfessionalSettingRelationships extends BaseRelationships {

  }
}
