package co.torravel.nutrium.meal.network;

import co.torravel.nutrium.beltedor.network.BelteDorResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import ik.b_2;

import java.util.List;

/**
 * Full meal payload including its embedded components; unlike MealAttributes it carries the
 * component list itself.
 */
public class MealResponse extends BaseRestResponse {

    /**
     * Boxed types let an absent key read as null, which the Meal columns for energy, nutrients and
     * names also allow.
     */
    @b_2("meal_type_id")
    private Integer mMealType;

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

    /**
     * Holds the components inline, so no separate call to LegacyMealService is needed for them.
     */
    @b_2("meal_components")
    private List<BelteDorResponse> mMealComponents;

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
