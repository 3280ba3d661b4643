/*
 * Gson-mapped payload linking a professional to an external entity, with fields filled from
 * snake_case JSON keys. Only the entity code is exposed, both raw and resolved through
 * ExternalEntity.
 */
package co.torravel.nutrium.external_professional.network;

import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ExternalProfessionalResponse extends BaseRestResponse {
  @SerializedName("external_id")
  private String mExternalId;
  @SerializedName("external_entity_id")
  private int mExternalEntityId;
  @SerializedName("professional_id")
  private long mProfessionalId;
  @SerializedName("license_type_id")
  private int mLicenseTypeId;
  @SerializedName("master")
  private boolean mMaster;

  /**
   * Resolves the raw external_entity_id through ExternalEntity.fromCode on every call; the result
   * is not cached.
   */
  public ExternalEntity getExternalEntity() {
    return ExternalEntity.fromCode(mExternalEntityId);
  }

  public int getExternalEntityId() {
    return mExternalEntityId;
  }
}
