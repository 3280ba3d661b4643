/*
 * Holds one workplace that Gson decodes from JSON: each field is filled from the key named in its
 * SerializedName annotation, and the getters return the parsed values unchanged, so a key missing
 * from the answer makes its getter return null.
 */
package co.torravel.nutrium.workplace.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One workplace of the professional as the workplaces endpoint answers it; the id and timestamps
 * come from BaseRestResponse.
 */
public class WorkplaceResponse extends BaseRestResponse {

  @SerializedName("name") private String mName;
  @SerializedName("color") private String mColor;
  @SerializedName("logo") private String mLogo;
  /**
   * Boxed Long, so an absent or null country_id stays null rather than becoming 0.
   */
  @SerializedName("country_id") private Long mCountryId;
  @SerializedName("city") private String mCity;
  @SerializedName("address") private String mAddress;
  @SerializedName("zip_code") private String mZipCode;

  public String getName() {
    return mName;
  }

  public String getColor() {
    return mColor;
  }

  public String getLogo() {
    return mLogo;
  }

  public Long getCountryId() {
    return mCountryId;
  }

  public String getCity() {
    return mCity;
  }

  public String getAddress() {
    return mAddress;
  }

  public String getZipCode() {
    return mZipCode;
  }
}
