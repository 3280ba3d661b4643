/*
 * Holds one patient as Gson reads it from JSON: each field is filled from the key named in its
 * SerializedName annotation and stays null when that key is missing, and every getter returns the
 * raw value unchanged. Dates stay as text here; PatientMapper parses created_at and updated_at
 * only when present and prefers avatar_url_with_host over avatar_url.
 */
package app.patient;

import co.torravel.nutrium.tag.network.TagResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One patient as the patients list (/v2/patients) and the patient show (/v2/patients/{patient}/
 * general_show) answer it, with the tags the professional gave the patient.
 */
public class PatientResponse {

  /**
   * Boxed, so an answer without an id leaves null rather than 0; callers must check before
   * unboxing.
   */
  @SerializedName("id") private Long mId;
  @SerializedName("name") private String mName;
  @SerializedName("avatar_url") private String mAvatarUrl;
  /**
   * The avatar with its host, beside the bare avatar_url path; PatientMapper falls back to
   * avatar_url when this one is null.
   */
  @SerializedName("avatar_url_with_host") private String mAvatarUrlWithHost;
  @SerializedName("occupation") private String mOccupation;
  @SerializedName("address") private String mAddress;
  @SerializedName("phone_number") private String mPhoneNumber;
  @SerializedName("email") private String mEmail;
  @SerializedName("birthdate") private String mBirthdate;
  /**
   * The gender comes as a numeric code, null when absent, and PatientMapper hands it to
   * Patient.setGenderFromCode as it is.
   */
  @SerializedName("gender") private Integer mGenderId;
  @SerializedName("nationality") private String mNationality;
  @SerializedName("country_of_residence") private String mCountryOfResidence;
  @SerializedName("zip_code") private String mZipCode;
  @SerializedName("city") private String mCity;
  @SerializedName("district") private String mDistrict;
  @SerializedName("region") private String mRegion;
  /**
   * PatientMapper stores tax_number as the patient's vatIdentifier and health_number as its
   * healthIdentifier.
   */
  @SerializedName("tax_number") private String mTaxNumber;
  @SerializedName("process_number") private String mProcessNumber;
  @SerializedName("health_number") private String mHealthNumber;
  @SerializedName("insurance_number") private String mInsuranceNumber;
  @SerializedName("workplace_id") private Long mWorkplaceId;
  /**
   * Kept as the server's text; PatientMapper parses each timestamp with DateTimeUtils.parseIsoDate
   * and leaves null for a missing one.
   */
  @SerializedName("created_at") private String mCreatedAt;
  @SerializedName("updated_at") private String mUpdatedAt;
  @SerializedName("tags") private List<TagResponse> mTags;

  public Long getId() { return mId; }
  public String getName() { return mName; }
  public String getAvatarUrl() { return mAvatarUrl; }
  public String getAvatarUrlWithHost() { return mAvatarUrlWithHost; }
  public String getOccupation() { return mOccupation; }
  public String getAddress() { return mAddress; }
  public String getPhoneNumber() { return mPhoneNumber; }
  public String getEmail() { return mEmail; }
  public String getBirthdate() { return mBirthdate; }
  public Integer getGenderId() { return mGenderId; }
  public String getNationality() { return mNationality; }
  public String getCountryOfResidence() { return mCountryOfResidence; }
  public String getZipCode() { return mZipCode; }
  public String getCity() { return mCity; }
  public String getDistrict() { return mDistrict; }
  public String getRegion() { return mRegion; }
  public String getTaxNumber() { return mTaxNumber; }
  public String getProcessNumber() { return mProcessNumber; }
  public String getHealthNumber() { return mHealthNumber; }
  public String getInsuranceNumber() { return mInsuranceNumber; }
  public Long getWorkplaceId() { return mWorkplaceId; }
  public String getCreatedAt() { return mCreatedAt; }
  public String getUpdatedAt() { return mUpdatedAt; }

  /**
   * Null when the answer has no tags array.
   */
  public List<TagResponse> getTags() { return mTags; }
}
