package app.di4;

import app.dao2.DaoSession;

/**
 * Common measures of the database, read by id through CommonMeasureLoader (kind 0). Provided by
 * AppModuleProvider kind 0 over the DaoSession provider.
 */
public final class DialogChoices {
    public final DaoSession daoSession;

    public DialogChoices(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
