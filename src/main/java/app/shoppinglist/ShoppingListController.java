package app.shoppinglist;

import shoppinglistrepository.ShoppingListRepository;

/**
 * The shopping list screens' access to the lists: the repository they load and save through.
 */
public final class ShoppingListController {
    public final ShoppingListRepository repository;

    public ShoppingListController(ShoppingListRepository repository) {
        this.repository = repository;
    }
}
