/*
 * Gson model of a response whose "food_diaries" array maps to PrivaVexResponse items.
 * getFoodDiaries returns null when the field was absent.
 */
package co.torravel.nutrium.fooddiaries.network;

import co.torravel.nutrium.privavex.network.PrivaVexResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodDiariesResponse {
  @SerializedName("food_diaries")
  private List<PrivaVexResponse> mFoodDiaries;

  public FoodDiariesResponse(List<PrivaVexResponse> foodDiaries) {
    mFoodDiaries = foodDiaries;
  }

  public FoodDiariesResponse() {}

  public List<PrivaVexResponse> getFoodDiaries() {
    return mFoodDiaries;
  }
}
