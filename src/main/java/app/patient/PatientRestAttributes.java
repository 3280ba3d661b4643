/*
 * Holds the patient attributes Gson reads from the patient element, each field filled from the key
 * in its SerializedName annotation. Primitive fields come out false or 0 when their key is
 * missing, boxed and object fields come out null, and the getters return them as read. Only
 * getUniqueConsents does work: it cuts the patient_consents array down to one consent per consent
 * type, in the order the answer gave.
 */
package app.patient;

import app.country.Country;

import co.torravel.nutrium.selsaro.network.SelsaRoResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Attributes of the patient element of /v2/patients/{patient}. The keys are the ones of
 * PatientRestAttributesResponse; the getters are the ones PatientMapper reads.
 */
public class PatientRestAttributes extends RestAttributes {

  @SerializedName("name") private String mName;
  /**
   * Primitive, so a missing key reads as false, the same as an explicit false.
   */
  @SerializedName("has_fallback_avatar") private boolean mHasFallbackAvatar;
  @SerializedName("avatar_url_with_host") private String mAvatarUrlWithHost;
  @SerializedName("gender") private Integer mGenderId;
  @SerializedName("process_number") private String mProcessNumber;
  @SerializedName("address") private String mAddress;
  @SerializedName("phone_number") private String mPhoneNumber;
  @SerializedName("vat_identifier") private String mVatIdentifier;
  @SerializedName("national_identifier") private String mNationalIdentifier;
  @SerializedName("health_identifier") private String mHealthIdentifier;
  /**
   * The key is matched exactly as written, in camel case unlike most keys here; an answer that
   * sends zip_code leaves this null.
   */
  @SerializedName("zipCode") private String mZipCode;
  @SerializedName("birthdate") private String mBirthdate;
  @SerializedName("occupation") private String mOccupation;
  /**
   * The country of residence as text; the country object is read separately under the country key.
   */
  @SerializedName("country_of_residence_to_string") private String mCountryOfResidence;
  /**
   * These switches are primitive: an answer without the key turns the feature off rather than
   * leaving it unknown.
   */
  @SerializedName("conversations_enabled") private boolean mConversationsEnabled;
  @SerializedName("weight_registration_enabled") private boolean mWeightRegistrationEnabled;
  @SerializedName("change_appointment_status_enabled") private boolean mChangeAppointmentStatusEnabled;
  @SerializedName("food_diary_enabled") private boolean mPrivaVexEnabled;
  @SerializedName("display_meal_analysis") private boolean mDisplayMealAnalysis;
  /**
   * Also a camel case key; a missing count reads as 0.
   */
  @SerializedName("numberOfReviews") private int mNumberOfReviews;
  /**
   * Boxed, so null tells a missing value apart from a real zero rate or unit.
   */
  @SerializedName("basal_metabolic_rate_unit_id") private Integer mBasalMetabolicRateUnitId;
  @SerializedName("basal_metabolic_rate") private Double mBasalMetabolicRate;
  @SerializedName("recommended_daily_energy_expenditure") private Double mRecommendedDailyEnergyExpenditure;
  @SerializedName("privacy_policy_consented") private boolean mPrivacyPolicyConsented;
  @SerializedName("country") private Country mCountry;
  @SerializedName("external_patient") private ExternalPatient mExternalPatient;
  @SerializedName("corporate_wellness_data") private CorporateWellnessData mCorporateWellnessData;
  @SerializedName("patient_consents") private List<SelsaRoResponse> mPatientConsents;

  public String getName() { return mName; }
  public boolean hasFallbackAvatar() { return mHasFallbackAvatar; }
  public String getAvatarUrlWithHost() { return mAvatarUrlWithHost; }
  public Integer getGenderId() { return mGenderId; }
  public String getProcessNumber() { return mProcessNumber; }
  public String getAddress() { return mAddress; }
  public String getPhoneNumber() { return mPhoneNumber; }
  public String getVatIdentifier() { return mVatIdentifier; }
  public String getNationalIdentifier() { return mNationalIdentifier; }
  public String getHealthIdentifier() { return mHealthIdentifier; }
  public String getZipCode() { return mZipCode; }
  public String getBirthdate() { return mBirthdate; }
  public String getOccupation() { return mOccupation; }
  public String getCountryOfResidence() { return mCountryOfResidence; }
  public boolean getConversationsEnabled() { return mConversationsEnabled; }
  public boolean isWeightRegistrationEnabled() { return mWeightRegistrationEnabled; }
  public boolean isChangeAppointmentStatusEnabled() { return mChangeAppointmentStatusEnabled; }
  public boolean isPrivaVexEnabled() { return mPrivaVexEnabled; }
  public boolean getDisplayMealAnalysis() { return mDisplayMealAnalysis; }
  public int getNumberOfReviews() { return mNumberOfReviews; }
  public Integer getBasalMetabolicRateUnitId() { return mBasalMetabolicRateUnitId; }
  public Double getBasalMetabolicRate() { return mBasalMetabolicRate; }
  public Double getRecommendedDailyEnergyExpenditure() { return mRecommendedDailyEnergyExpenditure; }
  public boolean isPrivacyPolicyConsented() { return mPrivacyPolicyConsented; }
  public Country getCountry() { return mCountry; }
  public ExternalPatient getExternalPatient() { return mExternalPatient; }
  public CorporateWellnessData getCorporateWellnessData() { return mCorporateWellnessData; }

  /**
   * The consents, keeping only the first one of each consent type.
   */
  public List<SelsaRoResponse> getUniqueConsents() {
    // A new list on every call, so callers may change it without touching the stored consents; a
    // missing array gives an empty list, not null.
    List<SelsaRoResponse> unique = new ArrayList<>();
    if (mPatientConsents == null) {
      return unique;
    }
    // Holds the type ids already taken; a HashSet accepts one null, so among consents without a
    // type id only the first is kept.
    Set<Object> seenTypes = new HashSet<>();
    for (SelsaRoResponse consent : mPatientConsents) {
      // add returns false for a type already seen, which drops the later consent: for types 3, 5,
      // 3 in that order the first two consents are kept and the third is skipped.
      if (seenTypes.add(consent.getConsentTypeId())) {
        unique.add(consent);
      }
    }
    return unique;
  }

  /**
   * getExternalPatient returns null when the answer has no external_patient object; a missing id
   * inside reads as 0.
   */
  public static class ExternalPatient {
    @SerializedName("external_entity_id") private int mExternalEntityId;

    public int getExternalEntityId() { return mExternalEntityId; }
  }

  /**
   * getCorporateWellnessData returns null when corporate_wellness_data is absent; inside it a
   * missing can_review_professional reads as false.
   */
  public static class CorporateWellnessData {
    @SerializedName("can_review_professional") private boolean mCanReviewProfessional;
    @SerializedName("company_name") private String mCompanyName;

    public boolean isCanReviewProfessional() { return mCanReviewProfessional; }
    public String getCompanyName() { return mCompanyName; }
  }
}
