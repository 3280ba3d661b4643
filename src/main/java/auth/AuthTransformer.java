package auth;

import shoppinglistrepository.ShoppingListRepositoryImpl;

import vm.o_2;

/**
 * Stream transformer chosen by kind: 0 makes sure the repository has a session before the
 * upstream, and any other kind transforms shopping lists.
 */
public final class AuthTransformer implements vm.r_2 {
    public final int kind;
    public final Object owner;

    public AuthTransformer(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final vm.q_2 a(o_2 upstream) {
        switch (kind) {
            case 0:
                return AccountAuthRepository
                        .ensureSession((AccountAuthRepository) owner, upstream);

            default:
                return ShoppingListRepositoryImpl
                        .transformShoppingLists((ShoppingListRepositoryImpl) owner, upstream);
        }
    }
}
