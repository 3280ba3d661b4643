/*
 * Gson relationships model for a meal plan version: one link to its meal plan and two to-many
 * links, its weekday rows and its meals, each wrapped in RestResponse. Getters return the parsed
 * fields as they are, so a key missing from the JSON gives null.
 */
package co.torravel.nutrium.mealplanversion.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealPlanVersionRelationships extends RestRelationships {

  /**
   * Holds a single relationship, unlike the two list-valued fields below.
   */
  @SerializedName("meal_plan") private RestResponse<RestRelationship> mMealPlan;
  /**
   * Each entry refers to one meal plan version weekday record rather than embedding it.
   */
  @SerializedName("meal_plan_version_weekdays") private RestResponse<List<RestRelationship>> mMealPlanVersionWeekdays;
  @SerializedName("meals") private RestResponse<List<RestRelationship>> mMeals;

  public RestResponse<RestRelationship> getMealPlan() {
    return mMealPlan;
  }

  public RestResponse<List<RestRelationship>> getMealPlanVersionWeekdays() {
    return mMealPlanVersionWeekdays;
  }

  public RestResponse<List<RestRelationship>> getMeals() {
    return mMeals;
  }
}
