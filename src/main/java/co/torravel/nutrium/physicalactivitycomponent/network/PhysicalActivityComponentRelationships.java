/*
 * Gson target for a physical activity component's relationships, exposing only its link to a meal
 * plan.
 */
package co.torravel.nutrium.physicalactivitycomponent.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityComponentRelationships extends RestRelationships {

  /**
   * Filled from the "meal_plan" key; null when the response omits it.
   */
  @SerializedName("meal_plan")
  private RestResponse<RestRelationship> mMealPlan;

  public RestResponse<RestRelationship> getMealPlan() {
    return mMealPlan;
  }
}
