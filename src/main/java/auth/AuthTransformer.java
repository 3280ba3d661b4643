/*
 * Picks the Single transformation by kind: kind 0 runs the upstream through
 * AccountAuthRepository.ensureSession, and any other kind through
 * ShoppingListRepositoryImpl.mapListResponse, with owner cast to match.
 */
package auth;

import shoppinglistrepository.ShoppingListRepositoryImpl;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class AuthTransformer implements SingleTransformer {
    public final int kind;
    public final Object owner;

    public AuthTransformer(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final SingleSource apply(Single upstream) {
        switch (kind) {
            case 0:
                return AccountAuthRepository
                        .ensureSession((AccountAuthRepository) owner, upstream);

            default:
                return ShoppingListRepositoryImpl
                        .mapListResponse((ShoppingListRepositoryImpl) owner, upstream);
        }
    }
}
