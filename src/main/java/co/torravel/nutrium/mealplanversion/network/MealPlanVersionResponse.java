/*
 * Gson model of a meal plan version extending BaseRestResponse, carrying its weekday codes and its
 * meals embedded as full MealResponse objects.
 */
package co.torravel.nutrium.mealplanversion.network;

import co.torravel.nutrium.meal.network.MealResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealPlanVersionResponse extends BaseRestResponse {

  @SerializedName("weekdays") private List<Integer> mWeekdays;
  /**
   * Meals arrive nested here, not as relationship references.
   */
  @SerializedName("meals") private List<MealResponse> mMeals;
  public List<MealResponse> getMeals() {
    return mMeals;
  }
  public List<Integer> getWeekdays() {
    return mWeekdays;
  }
}
