/*
 * Holds a meal's attributes as Gson fills them from a JSON payload, one field per key named in
 * @SerializedName. The getters return the fields unchanged. A field whose key is absent stays
 * null.
 */
package co.torravel.nutrium.meal.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MealAttributes extends RestAttributes {

    /**
     * Numbers are boxed types, so a missing key reads as null rather than 0.
     */
    @SerializedName("meal_type_id")
    private Integer mMealType;

    /**
     * Both time bounds are kept as the raw payload strings. Any parsing is left to callers.
     */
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
