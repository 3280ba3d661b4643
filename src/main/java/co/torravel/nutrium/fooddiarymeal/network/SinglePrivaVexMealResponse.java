/*
 * Wraps one meal under the food_diary_meal JSON key, as returned by the image endpoints, for Gson
 * to fill.
 */
package co.torravel.nutrium.fooddiarymeal.network;

import com.google.gson.annotations.SerializedName;

public class SinglePrivaVexMealResponse {

    @SerializedName("food_diary_meal")
    private PrivaVexMealResponse mPrivaVexMeal;

    public PrivaVexMealResponse getPrivaVexMeal() {
        return mPrivaVexMeal;
    }

}
