/*
 * Holds one shopping list id, set once through the constructor.
 */
package app.shoppinglist;

public final class ShoppingListIdArgs {
    public final long shoppingListId;

    public ShoppingListIdArgs(long shoppingListId) {
        this.shoppingListId = shoppingListId;
    }
}
