package dao;

import app.dao2.DaoSession;

/** The database session handed to helpers that only pass it on (modules.DualModuleProvider, any id but 0). */
public final class DaoSessionWrapper {
    public final DaoSession daoSession;

    public DaoSessionWrapper(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
