/*
 * Turns one ShoppingListItemResponse from the API into a ShoppingListItem entity tied to a given
 * shopping list id. Callers run parseShoppingListItemResponse and then read the result with
 * getShoppingListItem. The entity is held in a field, so each parse replaces the previous result,
 * and the getter returns null before any parse has run.
 */
package co.torravel.nutrium.shoppinglist.network;

import app.dao.entity.ShoppingListItem;

public class ShoppingListItemParser {

    private ShoppingListItem mShoppingListItem;

    public void parseShoppingListItemResponse(long shoppingListId, ShoppingListItemResponse shoppingListItemResponse) {
        ShoppingListItemResponse.Food food = shoppingListItemResponse.getFood();
        // Food is optional in the response, so the item's name and food group id fall back to null
        // when it is absent. The leading null and the trailing true, false, null and null
        // arguments are the same for every parsed item.
        mShoppingListItem = new ShoppingListItem(
                null,
                shoppingListItemResponse.getId(),
                shoppingListItemResponse.getUuid(),
                shoppingListItemResponse.getShoppingListItemTypeId(),
                food != null ? food.getTranslatedName() : null,
                shoppingListItemResponse.getAlias(),
                food != null ? food.getFoodGroupId() : null,
                shoppingListItemResponse.getMinQuantityInGrams(),
                shoppingListItemResponse.getMaxQuantityInGrams(),
                shoppingListItemResponse.getMinMealsServed(),
                shoppingListItemResponse.getMaxMealsServed(),
                shoppingListItemResponse.getChosenQuantityInGrams(),
                shoppingListItemResponse.getChosenMealsServed(),
                shoppingListItemResponse.getCompletedAt(),
                true,
                false,
                null,
                null,
                shoppingListId
        );
        mShoppingListItem.setCreatedAt(shoppingListItemResponse.getCreatedAt());
        mShoppingListItem.setUpdatedAt(shoppingListItemResponse.getUpdatedAt());
    }

    public ShoppingListItem getShoppingListItem() {
        return mShoppingListItem;
    }
}
