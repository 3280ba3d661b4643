/*
 * Holds meal plan fields that Gson reads from the annotated JSON keys and exposes them read-only.
 * The boxed Integer stays null when meal_plan_type is absent.
 */
package co.torravel.nutrium.mealplan.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MealPlanAttributes extends RestAttributes {
    @SerializedName("meal_plan_type")
    private Integer mMealPlanType;

    @SerializedName("nutritional_supplements")
    private String mNutritionalSupplements;

    @SerializedName("recommendations")
    private String mRecommendations;

    public Integer getMealPlanType() {
        return mMealPlanType;
    }

    public String getNutritionalSupplements() {
        return mNutritionalSupplements;
    }

    public String getRecommendations() {
        return mRecommendations;
    }
}
