/*
 * Gson model for the time_value and unit_of_measure_id attributes of a notification setting; a key
 * missing from the JSON leaves its field, and so its getter's result, null.
 */
package co.torravel.nutrium.appointmentNotificationSetting.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class AppointmentNotificationSettingAttributes extends RestAttributes {

  @SerializedName("time_value")
  private Integer mTimeValue;

  @SerializedName("unit_of_measure_id")
  private Integer mUnitOfMeasureId;

  public Integer getTimeValue() {
    return mTimeValue;
  }

  public Integer getUnitOfMeasureId() {
    return mUnitOfMeasureId;
  }
}
