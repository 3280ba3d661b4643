/*
 * Unwraps a JSON object whose "meal" key holds one MealResponse. The getter returns null when that
 * key is absent.
 */
package co.torravel.nutrium.meal.network;

import com.google.gson.annotations.SerializedName;

public class SingleMealResponse {

    @SerializedName("meal")
    private MealResponse mMealResponse;

    public MealResponse getMealResponse() {
        return mMealResponse;
    }
}
