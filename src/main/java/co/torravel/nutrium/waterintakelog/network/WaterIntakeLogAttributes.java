package co.torravel.nutrium.waterintakelog.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

import entity.WaterIntakeLogEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Attributes of a water intake log: sent when a log is created or updated, and read back from the
 * answers of the water intake log endpoints.
 */
public class WaterIntakeLogAttributes extends RestAttributes {

  @SerializedName("quantity_in_milliliters") private float mQuantityInMilliliters;
  @SerializedName("date") private String mDate;
  @SerializedName("uuid") private String mUuid;

  public WaterIntakeLogAttributes() {
  }

  /**
   * The attributes of a local log, its date written as an ISO-8601 UTC timestamp.
   */
  public WaterIntakeLogAttributes(WaterIntakeLogEntity log) {
    mQuantityInMilliliters = log.quantityInMilliliters;
    mDate = log.date != null ? formatDate(log.date) : null;
    mUuid = log.uuid;
  }

  public float getQuantityInMilliliters() {
    return mQuantityInMilliliters;
  }

  public String getDate() {
    return mDate;
  }

  public String getUuid() {
    return mUuid;
  }

  static String formatDate(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(date);
  }
}
