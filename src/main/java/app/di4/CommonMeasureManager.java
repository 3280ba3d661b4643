package app.di4;

import app.dao2.DaoSession;

/**
 * Common measures of the database, read by id through CommonMeasureLoader (kind 0). Provided by
 * AppModuleProvider kind 0 over the DaoSession provider; ChoiceFormatter formats serving units with
 * it.
 */
public final class CommonMeasureManager {
    public final DaoSession daoSession;

    public CommonMeasureManager(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
