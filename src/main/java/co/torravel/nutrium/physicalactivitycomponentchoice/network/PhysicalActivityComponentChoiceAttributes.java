/*
 * Gson target for one physical activity component choice's attributes, read through plain getters.
 */
package co.torravel.nutrium.physicalactivitycomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityComponentChoiceAttributes extends RestAttributes {

  @SerializedName("category_code")
  private String mCategoryCode;

  /**
   * The JSON "to_string" value, not a "choice" key, is what getChoice returns.
   */
  @SerializedName("to_string")
  private String mChoice;

  @SerializedName("times_a_week")
  private Integer mTimesAWeek;

  /**
   * Boxed Integer fields stay null when their key is missing, so callers must check before
   * unboxing.
   */
  @SerializedName("duration")
  private Integer mDuration;

  @SerializedName("code")
  private String mCode;

  public String getCategoryCode() {
    return mCategoryCode;
  }

  public String getChoice() {
    return mChoice;
  }

  public String getCode() {
    return mCode;
  }

  public Integer getDuration() {
    return mDuration;
  }

  public Integer getTimesAWeek() {
    return mTimesAWeek;
  }
}
