/*
 * Pairs a shopping list's id with its name, both fixed at construction.
 */
package app.shoppinglist;

public final class ShoppingListWithName {
    public final long shoppingListId;
    public final String shoppingListName;

    public ShoppingListWithName(long shoppingListId, String shoppingListName) {
        this.shoppingListId = shoppingListId;
        this.shoppingListName = shoppingListName;
    }
}
