package co.torravel.nutrium.waterintakelog.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Body of the water intake log sync: the local changes, and the time of the last sync so that the
 * server answers only logs updated after it (all logs when it is null).
 */
public class WaterIntakeLogSyncMultipleResources {

  @SerializedName("water_intake_logs") private final List<WaterIntakeLogUpdateAttributes> mWaterIntakeLogs;
  @SerializedName("after_updated_at") private final String mAfterUpdatedAt;

  public WaterIntakeLogSyncMultipleResources(List<WaterIntakeLogUpdateAttributes> waterIntakeLogs, Date afterUpdatedAt) {
    mWaterIntakeLogs = waterIntakeLogs;
    mAfterUpdatedAt = afterUpdatedAt != null ? WaterIntakeLogAttributes.formatDate(afterUpdatedAt) : null;
  }

  public List<WaterIntakeLogUpdateAttributes> getWaterIntakeLogs() {
    return mWaterIntakeLogs;
  }

  public String getAfterUpdatedAt() {
    return mAfterUpdatedAt;
  }
}
