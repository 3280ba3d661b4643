/*
 * PATCH body for ShoppingListItemService.update holding an item's editable alias, chosen quantity
 * and chosen meal count. Its JSON comes from UpdateShoppingListItemRequestAdapter, which always
 * writes all three keys, so a null here sends an explicit null instead of leaving the key out.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter (UpdateShoppingListItemRequestAdapter.class)
public class UpdateShoppingListItemRequest {

    private String mAlias;
    private Double mChosenQuantityInGrams;
    private Integer mChosenMealsServed;

    // The quantity argument is the chosen quantity in grams and the meals argument is the chosen
    // number of meals served.
    public UpdateShoppingListItemRequest(String alias, Double quantity, Integer meals) {
        mAlias = alias;
        mChosenQuantityInGrams = quantity;
        mChosenMealsServed = meals;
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

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public void setChosenMealsServed(Integer chosenMealsServed) {
        mChosenMealsServed = chosenMealsServed;
    }

    public void setChosenQuantityInGrams(Double chosenQuantityInGrams) {
        mChosenQuantityInGrams = chosenQuantityInGrams;
    }
}
