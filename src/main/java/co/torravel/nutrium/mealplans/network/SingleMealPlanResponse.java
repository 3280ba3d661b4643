/*
 * Gson model for a response carrying one meal plan plus a meta object whose flag says whether
 * unsaved history exists.
 */
package co.torravel.nutrium.mealplans.network;

import co.torravel.nutrium.mealplan.network.MealPlanResponse;

import com.google.gson.annotations.SerializedName;

public class SingleMealPlanResponse {

  @SerializedName("meta") private Meta mMeta;

  @SerializedName("meal_plan") private MealPlanResponse mMealPlan;

  public MealPlanResponse getMealPlan() {
    return mMealPlan;
  }

  /**
   * Reads through mMeta, so it needs the meta key to be present in the parsed response.
   */
  public boolean hasUnsavedHistory() {
    return mMeta.hasUnsavedHistory();
  }

  /**
   * Separate copy of the same shape used by MealPlansResponse.Meta, built only by Gson through its
   * private constructor.
   */
  public class Meta {

    @SerializedName("has_unsaved_history") private boolean mHasUnsavedHistory;

    private Meta() {}

    public boolean hasUnsavedHistory() {
      return mHasUnsavedHistory;
    }

  }

}
