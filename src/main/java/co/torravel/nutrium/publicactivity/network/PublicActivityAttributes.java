/*
 * Gson model for the attributes of a public activity in a REST response. Dates arrive as strings
 * and are parsed by ConstantsHolder.parseDate each time a getter runs. The three begin-date
 * getters delegate to the nested Parameters object from the "parameters" JSON field.
 */
package co.torravel.nutrium.publicactivity.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

import util.ConstantsHolder;

import java.util.Date;

public class PublicActivityAttributes extends RestAttributes {

  @SerializedName("key")
  private String mKey;

  @SerializedName("notified_at")
  private String mNotifiedAt;

  @SerializedName("parameters")
  private Parameters mParameters;

  public PublicActivityAttributes() {
  }

  /**
   * Sets only the key and notified-at string. mParameters stays null, so the begin-date getters
   * throw NullPointerException on such an instance.
   */
  public PublicActivityAttributes(String key, String notifiedAt) {
    this.mKey = key;
    this.mNotifiedAt = notifiedAt;
  }

  public Date getBeginDate() {
    // Requires mParameters, which only JSON deserialization fills in.
    return mParameters.getBeginDate();
  }

  public String getKey() {
    return mKey;
  }

  public Date getNewBeginDate() {
    return mParameters.getNewBeginDate();
  }

  public Date getNotifiedAt() {
    // Parses on every call, so repeated calls repeat the work and each call returns a separate
    // Date.
    return ConstantsHolder.parseDate(mNotifiedAt);
  }

  public Date getOldBeginDate() {
    return mParameters.getOldBeginDate();
  }

  public Parameters getParameters() {
    return mParameters;
  }

  /**
   * Holds the date strings nested under "parameters". Each getter parses its own field on demand.
   */
  public class Parameters {

    @SerializedName("begin_date")
    private String mBeginDate;

    @SerializedName("new_begin_date")
    private String mNewBeginDate;

    @SerializedName("old_begin_date")
    private String mOldBeginDate;

    public Date getBeginDate() {
      return ConstantsHolder.parseDate(mBeginDate);
    }

    public Date getNewBeginDate() {
      return ConstantsHolder.parseDate(mNewBeginDate);
    }

    public Date getOldBeginDate() {
      return ConstantsHolder.parseDate(mOldBeginDate);
    }
  }
}
