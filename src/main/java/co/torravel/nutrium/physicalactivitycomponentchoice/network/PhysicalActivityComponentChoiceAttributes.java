package co.torravel.nutrium.physicalactivitycomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import ik.b_2;

public class PhysicalActivityComponentChoiceAttributes extends RestAttributes {

  @b_2("category_code")
  private String mCategoryCode;

  /**
   * The display text of a choice comes from the "to_string" key, not from "choice".
   */
  @b_2("to_string")
  private String mChoice;

  @b_2("times_a_week")
  private Integer mTimesAWeek;

  @b_2("duration")
  private Integer mDuration;

  /**
   * code is parsed but has no matching column in the choice table.
   */
  @b_2("code")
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
