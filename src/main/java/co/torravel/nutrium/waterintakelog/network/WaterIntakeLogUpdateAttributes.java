package co.torravel.nutrium.waterintakelog.network;

import com.google.gson.annotations.SerializedName;

import entity.WaterIntakeLogEntity;

/**
 * One entry of a water intake log sync: the log is named by its server id when it has one, else by
 * its uuid; a deleted log is sent with deleted set.
 */
public class WaterIntakeLogUpdateAttributes {

  @SerializedName("id") private final Long mId;
  @SerializedName("uuid") private final String mUuid;
  @SerializedName("quantity_in_milliliters") private final float mQuantityInMilliliters;
  @SerializedName("date") private final String mDate;
  @SerializedName("deleted") private final boolean mDeleted;

  public WaterIntakeLogUpdateAttributes(WaterIntakeLogEntity log) {
    mId = log.remoteId;
    mUuid = log.uuid;
    mQuantityInMilliliters = log.quantityInMilliliters;
    mDate = log.date != null ? WaterIntakeLogAttributes.formatDate(log.date) : null;
    mDeleted = log.isDeleted;
  }

  public Long getId() {
    return mId;
  }

  public String getUuid() {
    return mUuid;
  }

  public float getQuantityInMilliliters() {
    return mQuantityInMilliliters;
  }

  public String getDate() {
    return mDate;
  }

  public boolean isDeleted() {
    return mDeleted;
  }
}
