/*
 * Holds the date string and meal type id that Gson reads from a meal-like push notification,
 * exposed through getters.
 */
package co.torravel.nutrium.fooddiarymeal.network;

import com.google.gson.annotations.SerializedName;

public class PrivaVexMealLikePushNotificationPayload {

    @SerializedName("date")
    private String mDate;

    @SerializedName("meal_type_id")
    private int mMealTypeId;

    public String getDate() {
        return mDate;
    }

    public int getMealTypeId() {
        return mMealTypeId;
    }
}
