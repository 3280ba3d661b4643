/*
 * Holds the date string that Gson reads from the "date" key of a push notification payload.
 */
package co.torravel.nutrium.physicalactivitylog.network;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityLogPushNotificationPayload {

    @SerializedName("date")
    private String mDate;

    public String getDate() {
        return mDate;
    }
}
