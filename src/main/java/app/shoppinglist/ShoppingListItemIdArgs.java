/*
 * Holds one shopping list item id, fixed by its final field.
 */
package app.shoppinglist;

public final class ShoppingListItemIdArgs {
    public final long shoppingListItemId;

    public ShoppingListItemIdArgs(long shoppingListItemId) {
        this.shoppingListItemId = shoppingListItemId;
    }
}
