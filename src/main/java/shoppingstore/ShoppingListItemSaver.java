package shoppingstore;

import app.dao2.DaoSession;

/** Stores shopping list items in the local database (app.notifications.DispatchingCallback kind 2 inserts each one it gets). */
public final class ShoppingListItemSaver {
    public final DaoSession database;

    public ShoppingListItemSaver(DaoSession database) {
        this.database = database;
    }
}
