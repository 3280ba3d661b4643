/*
 * Carries a meal as a flat Gson-mapped object, with the same scalar fields and JSON keys as
 * MealAttributes, plus its meal components embedded as full BelteDorResponse objects. Getters
 * return the fields unchanged, and a field whose key is absent stays null.
 */
package co.torravel.nutrium.meal.network;

import co.torravel.nutrium.beltedor.network.BelteDorResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealResponse extends BaseRestResponse {

    @SerializedName("meal_type_id")
    private Integer mMealType;

    @SerializedName("lower_time")
    private String mLowerTime;

    @SerializedName("upper_time")
    private String mUpperTime;

    @SerializedName("energy_kcal")
    private Double mEnergyKcal;

    @SerializedName("protein")
    private Double mProtein;

    @SerializedName("carbohydrate")
    private Double mCarbohydrate;

    @SerializedName("fat")
    private Double mFat;

    /**
     * Unlike MealRelationships, which holds only relationship entries, this holds the components'
     * full data inline.
     */
    @SerializedName("meal_components")
    private List<BelteDorResponse> mMealComponents;

    @SerializedName("custom_name")
    private String mCustomName;

    @SerializedName("display_name")
    private String mDisplayName;

    public Double getCarbohydrate() {
        return mCarbohydrate;
    }

    public String getCustomName() {
        return mCustomName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Double getEnergyKcal() {
        return mEnergyKcal;
    }

    public Double getFat() {
        return mFat;
    }

    public String getLowerTime() {
        return mLowerTime;
    }

    /**
     * Null when the payload has no meal_components key, as opposed to an empty list.
     */
    public List<BelteDorResponse> getMealComponents() {
        return mMealComponents;
    }

    public Integer getMealType() {
        return mMealType;
    }

    public Double getProtein() {
        return mProtein;
    }

    public String getUpperTime() {
        return mUpperTime;
    }
}
