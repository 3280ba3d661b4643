/*
 * Pairs a shopping list item's id with its name; both final fields are set only by the
 * constructor.
 */
package app.shoppinglist;

public final class ShoppingListItemWithName {
    public final long shoppingListItemId;
    public final String shoppingListItemName;

    public ShoppingListItemWithName(long shoppingListItemId, String shoppingListItemName) {
        this.shoppingListItemId = shoppingListItemId;
        this.shoppingListItemName = shoppingListItemName;
    }
}
