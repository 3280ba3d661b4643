/*
 * Gson maps a choice's REST JSON, including nested food and common measure, onto these fields, and
 * the constructor builds the same shape from a stored BelteDorChoice.
 */
package co.torravel.nutrium.mealcomponentchoice.network;

import co.torravel.nutrium.commonmeasure.network.CommonMeasureResponse;
import co.torravel.nutrium.food.network.FoodResponse;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class BelteDorChoiceResponse extends BaseRestResponse {
  @SerializedName("alias") private String mAlias;
  @SerializedName("to_string") private String mChoice;
  @SerializedName("common_measure") private CommonMeasureResponse mCommonMeasure;
  @SerializedName("food") private FoodResponse mFood;
  /**
   * recipe_id and food_id are primitive longs, so an absent key reads as 0 rather than null.
   */
  @SerializedName("recipe_id") private long mRecipeId;
  @SerializedName("measured_with_common_measure") private boolean mMeasuredWithCommonMeasure;
  @SerializedName("quantity") private Double mQuantity;
  @SerializedName("quantity_in_grams") private Double mQuantityInGrams;
  @SerializedName("food_id") private long mFoodId;
  @SerializedName("common_measure_id") private Long mCommonMeasureId;

  public BelteDorChoiceResponse(BelteDorChoice choice) {
    // The remote id is set only when the choice already has one; otherwise the base class's id is
    // left unset.
    if (choice.remoteId != null) {
      setId(choice.remoteId);
    }
    // measuredWithCommonMeasure and foodId are unboxed into primitives here and in the condition
    // below, so the choice must have both non-null or this throws a NullPointerException.
    mMeasuredWithCommonMeasure = choice.measuredWithCommonMeasure;
    mQuantity = choice.quantity;
    mQuantityInGrams = choice.quantityInGrams;
    mFoodId = choice.foodId;
    // The common measure id is copied only for choices measured with one; otherwise
    // mCommonMeasureId stays null.
    if (choice.measuredWithCommonMeasure) {
      mCommonMeasureId = choice.commonMeasureId;
    }
  }

  public String getAlias() {
    return mAlias;
  }

  public String getChoice() {
    return mChoice;
  }

  public CommonMeasureResponse getCommonMeasure() {
    return mCommonMeasure;
  }

  public FoodResponse getFood() {
    return mFood;
  }

  public long getFoodId() {
    return mFoodId;
  }

  public boolean getMeasuredWithCommonMeasure() {
    return mMeasuredWithCommonMeasure;
  }

  public Double getQuantity() {
    return mQuantity;
  }

  public Double getQuantityInGrams() {
    return mQuantityInGrams;
  }

  public long getRecipeId() {
    return mRecipeId;
  }
}
