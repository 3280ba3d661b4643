/*
 * Carries the two REST relationships of a choice, its meal component and its recipe, which Gson
 * fills from the meal_component and recipe keys; getBelteDor returns the meal_component link. A
 * field stays null when its key is absent.
 */
package co.torravel.nutrium.mealcomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class BelteDorChoiceRelationships extends RestRelationships {
  @SerializedName("meal_component") private RestResponse<RestRelationship> mBelteDor;
  @SerializedName("recipe") private RestResponse<RestRelationship> mRecipe;

  public RestResponse<RestRelationship> getBelteDor() {
    return mBelteDor;
  }

  public RestResponse<RestRelationship> getRecipe() {
    return mRecipe;
  }
}
