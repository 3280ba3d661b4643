/*
 * Models a full meal plan as Gson reads it from JSON, including the nested versions that
 * MealPlanParser walks to build entities.
 */
package co.torravel.nutrium.mealplan.network;

import co.torravel.nutrium.mealplanversion.network.MealPlanVersionResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealPlanResponse extends BaseRestResponse {
    /**
     * Kept as the raw string, with no date parsing done here.
     */
    @SerializedName("begin_date")
    private String mBeginDate;

    /**
     * This is a primitive boolean, so a missing draft key reads as false. The boxed plan type, by
     * contrast, stays null when its key is absent.
     */
    @SerializedName("draft")
    private boolean mIsDraft;

    @SerializedName("meal_plan_type")
    private Integer mMealPlanType;

    @SerializedName("meal_plan_versions")
    private List<MealPlanVersionResponse> mMealPlanVersions;

    @SerializedName("nutritional_supplements")
    private String mNutritionalSupplements;

    @SerializedName("recommendations")
    private String mRecommendations;

    public String getBeginDate() {
        return mBeginDate;
    }

    public Integer getMealPlanType() {
        return mMealPlanType;
    }

    public List<MealPlanVersionResponse> getMealPlanVersions() {
        return mMealPlanVersions;
    }

    public String getNutritionalSupplements() {
        return mNutritionalSupplements;
    }

    public String getRecommendations() {
        return mRecommendations;
    }

    public boolean isDraft() {
        return mIsDraft;
    }
}
