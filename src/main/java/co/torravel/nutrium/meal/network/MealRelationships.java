/*
 * Holds a meal's relationships as Gson reads them: the list of its meal components and the single
 * meal plan version it belongs to. Each comes wrapped in a RestResponse and is null when its key
 * is absent.
 */
package co.torravel.nutrium.meal.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealRelationships extends RestRelationships {

    /**
     * Holds relationship entries rather than full component objects.
     */
    @SerializedName("meal_components")
    private RestResponse<List<RestRelationship>> mMealComponents;

    @SerializedName("meal_plan_version")
    private RestResponse<RestRelationship> mMealPlanVersion;

    public RestResponse<List<RestRelationship>> getMealComponents() {
        return mMealComponents;
    }

    public RestResponse<RestRelationship> getMealPlanVersion() {
        return mMealPlanVersion;
    }
}
