/*
 * Gson model of one shopping list item as returned by the API; the id and timestamps come from
 * BaseRestResponse and are read by ShoppingListItemParser. Quantities and meal counts are boxed
 * Integer and Double, so an absent JSON value stays null instead of becoming zero, while the type
 * id is a primitive int and reads as 0 when missing. The completion time arrives as a string and
 * becomes a Date only when getCompletedAt is called.
 */
package co.torravel.nutrium.shoppinglist.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import util.ConstantsHolder;

public class ShoppingListItemResponse extends BaseRestResponse {

    @SerializedName ("alias")
    private String mAlias;

    @SerializedName ("chosen_meals_served")
    private Integer mChosenMealsServed;

    @SerializedName ("chosen_quantity_in_grams")
    private Double mChosenQuantityInGrams;

    /**
     * Raw timestamp text, passed to ConstantsHolder.parseDate on each call to getCompletedAt and
     * never cached.
     */
    @SerializedName ("completed_at")
    private String mCompletedAt;

    /**
     * Nested object that may be absent, which is why the parser checks it for null before reading
     * its fields.
     */
    @SerializedName ("food")
    private Food mFood;

    @SerializedName ("max_meals_served")
    private Integer mMaxMealsServed;

    @SerializedName ("max_quantity_in_grams")
    private Double mMaxQuantityInGrams;

    @SerializedName ("min_meals_served")
    private Integer mMinMealsServed;

    @SerializedName ("min_quantity_in_grams")
    private Double mMinQuantityInGrams;

    @SerializedName ("shopping_list_item_type_id")
    private int mShoppingListItemTypeId;

    @SerializedName ("uuid")
    private String mUuid;

    /**
     * The two food fields the parser copies, the translated name and the food group id, both of
     * which may be null.
     */
    public static class Food {

        @SerializedName ("food_group_id")
        private Integer mFoodGroupId;

        @SerializedName ("translated_name")
        private String mTranslatedName;

        public Integer getFoodGroupId() {
            return mFoodGroupId;
        }

        public String getTranslatedName() {
            return mTranslatedName;
        }
    }

    public String getAlias() {
        return mAlias;
    }

    public Integer getChosenMealsServed() {
        return mChosenMealsServed;
    }

    public Double getChosenQuantityInGrams() {
        return mChosenQuantityInGrams;
    }

    public Date getCompletedAt() {
        return ConstantsHolder.parseDate(mCompletedAt);
    }

    public Food getFood() {
        return mFood;
    }

    public Integer getMaxMealsServed() {
        return mMaxMealsServed;
    }

    public Double getMaxQuantityInGrams() {
        return mMaxQuantityInGrams;
    }

    public Integer getMinMealsServed() {
        return mMinMealsServed;
    }

    public Double getMinQuantityInGrams() {
        return mMinQuantityInGrams;
    }

    public int getShoppingListItemTypeId() {
        return mShoppingListItemTypeId;
    }

    public String getUuid() {
        return mUuid;
    }
}
