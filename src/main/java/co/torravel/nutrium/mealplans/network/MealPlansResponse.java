/*
 * Gson model for a response carrying a list of meal plans plus a meta object whose single flag
 * says whether unsaved history exists.
 */
package co.torravel.nutrium.mealplans.network;

import co.torravel.nutrium.mealplan.network.MealPlanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealPlansResponse {

  @SerializedName("meta") private Meta mMeta;

  @SerializedName("meal_plans") private List<MealPlanResponse> mMealPlans;



  /**
   * Non-static inner class, so each Meta belongs to an enclosing MealPlansResponse; its private
   * constructor means only Gson creates it.
   */
  public class Meta {

    @SerializedName("has_unsaved_history") private boolean mHasUnsavedHistory;

    private Meta() {}

    public boolean hasUnsavedHistory() {
      return mHasUnsavedHistory;
    }

  }

  public List<MealPlanResponse> getMealPlans() {
    return mMealPlans;
  }

  /**
   * Delegates to the parsed meta object, so it requires the response to contain a meta key.
   */
  public boolean hasUnsavedHistory() {
    return mMeta.hasUnsavedHistory();
  }
}
