package app.recipe.factory;

import app.dao2.DaoSession;

/**
 * The stored data a session form reads and writes: the database session whose DAOs hold it.
 */
public final class SessionFormBinding {
    public final DaoSession daoSession;

    public SessionFormBinding(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
