/*
 * Gson attributes model for a meal plan version, exposing its weekdays as a list of integers.
 */
package co.torravel.nutrium.mealplanversion.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealPlanVersionAttributes extends RestAttributes {

  @SerializedName("weekdays") private List<Integer> mWeekdays;

  public List<Integer> getWeekdays() {
    return mWeekdays;
  }
}
