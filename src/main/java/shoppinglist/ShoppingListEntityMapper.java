package shoppinglist;

import java.util.function.Function;

import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;
import shoppinglistrepository.ShoppingListRepositoryImpl;

/**
 * Parses one list of a shopping lists answer into its list entity and items, ready for
 * ShoppingListRepositoryImpl.saveParsedList (auth.AuthTask's default kind).
 */
public final class ShoppingListEntityMapper implements Function<Object, Object> {
    public final ShoppingListRepositoryImpl repository;
    public final int kind;

    public ShoppingListEntityMapper(ShoppingListRepositoryImpl repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        ShoppingListParser parser = new ShoppingListParser();
        parser.parseShoppingListResponse((ShoppingListResponse) response);
        return parser;
    }
}
