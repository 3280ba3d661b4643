/*
 * Gson target for a like push notification that exposes only the measurement type id. A missing
 * key leaves the primitive at 0.
 */
package co.torravel.nutrium.measurement.network;

import com.google.gson.annotations.SerializedName;

public class WeightMeasurementLikePushNotificationPayload {

    @SerializedName("measurement_type_id")
    private int mMeasurementTypeId;

    public int getMeasurementTypeId() {
        return mMeasurementTypeId;
    }
}
