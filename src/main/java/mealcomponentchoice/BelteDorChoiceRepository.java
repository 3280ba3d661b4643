package mealcomponentchoice;

import app.dao2.DaoSession;

/**
 * BelteDor choices of the database, read by id (with their relations) through
 * app.di4.CommonMeasureLoader (kind 1). Provided by app.di4.AppModuleProvider kind 1.
 */
public final class BelteDorChoiceRepository {
    public final DaoSession daoSession;

    public BelteDorChoiceRepository(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
