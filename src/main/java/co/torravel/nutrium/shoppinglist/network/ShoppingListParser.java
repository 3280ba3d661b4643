/*
 * Converts a ShoppingListResponse into a DietEntry entity and, when the response embeds items,
 * into ShoppingListItem entities as well. parseShoppingListResponse builds the list entity first,
 * because each item is parsed through ShoppingListItemParser using that entity's id. Callers then
 * read the results through the two getters. The item list is assigned only when the response
 * carries one, so a missing list is distinguished from an empty one.
 */
package co.torravel.nutrium.shoppinglist.network;

import app.dao.entity.DietEntry;
import app.dao.entity.ShoppingListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ShoppingListParser {

    private DietEntry mShoppingList;
    private List <ShoppingListItem> mShoppingListItems;

    /**
     * Reads mShoppingList.id, so it may run only after parseShoppingListResponse has built the
     * DietEntry.
     */
    private ShoppingListItem parseShoppingListItemResponse(ShoppingListItemResponse shoppingListItemResponse) {
        ShoppingListItemParser shoppingListItemParser = new ShoppingListItemParser();
        shoppingListItemParser.parseShoppingListItemResponse(mShoppingList.id, shoppingListItemResponse);
        return shoppingListItemParser.getShoppingListItem();
    }

    private void parseShoppingListItemsResponse(List <ShoppingListItemResponse> shoppingListItemsResponse) {
        if (shoppingListItemsResponse != null) {
            mShoppingListItems = new ArrayList <>();
            mShoppingListItems.addAll(shoppingListItemsResponse.stream()
                    .map(this::parseShoppingListItemResponse).collect(Collectors.toList()));
        }
    }

    public void parseShoppingListResponse(ShoppingListResponse shoppingListResponse) {
        // The sixth argument records whether the response carried an item list at all. The item
        // counts come straight from the server and are not computed from the parsed items.
        mShoppingList = new DietEntry(
                shoppingListResponse.getId(),
                shoppingListResponse.getName(),
                shoppingListResponse.getShoppingListItemCount(),
                shoppingListResponse.getShoppingListItemCompletedCount(),
                shoppingListResponse.getNumberOfWeeks(),
                shoppingListResponse.getShoppingListItems() != null,
                true,
                false,
                null,
                null
        );
        mShoppingList.setCreatedAt(shoppingListResponse.getCreatedAt());
        mShoppingList.setUpdatedAt(shoppingListResponse.getUpdatedAt());
        parseShoppingListItemsResponse(shoppingListResponse.getShoppingListItems());
    }

    public DietEntry getShoppingList() {
        return mShoppingList;
    }

    public List <ShoppingListItem> getShoppingListItems() {
        return mShoppingListItems;
    }
}
