package mealdata;

import app.dao2.DaoSession;

/**
 * The meal plan's meals: stored in the local database through the session's DAOs.
 */
public final class MealRepository {
    public final DaoSession daoSession;

    public MealRepository(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
