/*
 * Holds the created, deleted and updated timestamps that Gson maps from the snake_case JSON keys,
 * with subclasses adding their own fields on top.
 */
package co.torravel.nutrium.util.restclient.response;

import com.google.gson.annotations.SerializedName;

public abstract class RestAttributes {
  @SerializedName("created_at")
  private String mCreatedAt;
  @SerializedName("deleted_at")
  private String mDeletedAt;
  @SerializedName("updated_at")
  private String mUpdatedAt;

  public RestAttributes() {
  }

  /**
   * The deletion timestamp stays null here, since only deserialization fills it.
   */
  public RestAttributes(String createdAt, String updatedAt) {
    mCreatedAt = createdAt;
    mUpdatedAt = updatedAt;
  }

  public String getCreatedAt() {
    return mCreatedAt;
  }

  public String getDeletedAt() {
    return mDeletedAt;
  }

  public String getUpdatedAt() {
    return mUpdatedAt;
  }
}
