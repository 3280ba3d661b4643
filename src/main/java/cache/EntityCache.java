package cache;

import org.greenrobot.greendao.identityscope.IdentityScope;

/**
 * The identity cache of a DAO: entities it loaded, kept by key so the same row gives the same
 * instance. Clearing it makes the next reads come from the database.
 */
public final class EntityCache<K, T> {
    public final IdentityScope<K, T> scope;

    public EntityCache(IdentityScope<K, T> scope) {
        this.scope = scope;
    }

    public void clear() {
        scope.clear();
    }
}
