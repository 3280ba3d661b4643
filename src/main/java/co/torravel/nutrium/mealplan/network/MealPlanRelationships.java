/*
 * Carries the meal_plan_versions relationship of a meal plan resource, which Gson reads into a
 * RestResponse wrapping a list of RestRelationship entries.
 */
package co.torravel.nutrium.mealplan.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealPlanRelationships extends RestRelationships {
    @SerializedName("meal_plan_versions")
    private RestResponse<List<RestRelationship>> mMealPlanVersions;

    public RestResponse<List<RestRelationship>> getMealPlanVersions() {
        return mMealPlanVersions;
    }
}
