package co.torravel.nutrium.physicalactivitycomponent.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import ik.b_2;

public class PhysicalActivityComponentRelationships extends RestRelationships {

  /**
   * Reads the "meal_plan" relationship; null when the response lacks it.
   */
  @b_2("meal_plan")
  private RestResponse<RestRelationship> mMealPlan;

  public RestResponse<RestRelationship> getMealPlan() {
    return mMealPlan;
  }
}
