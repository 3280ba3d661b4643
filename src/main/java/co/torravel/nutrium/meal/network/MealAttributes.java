package co.torravel.nutrium.meal.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import ik.b_2;

/**
 * Attributes of a meal as sent by the server; every field is a boxed type or String, so a missing
 * key leaves it null.
 */
public class MealAttributes extends RestAttributes {

    @b_2("meal_type_id")
    private Integer mMealType;

    /**
     * The times arrive as strings and have to be parsed before they can fill the Date fields of
     * Meal.
     */
    @b_2("lower_time")
    private String mLowerTime;

    @b_2("upper_time")
    private String mUpperTime;

    @b_2("energy_kcal")
    private Double mEnergyKcal;

    @b_2("protein")
    private Double mProtein;

    @b_2("carbohydrate")
    private Double mCarbohydrate;

    @b_2("fat")
    private Double mFat;

    @b_2("custom_name")
    private String mCustomName;

    @b_2("display_name")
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
