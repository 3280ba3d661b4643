/*
 * Wraps one greenDAO query in a Single that runs inside fromCallable on the io scheduler. The
 * query runs once per subscription, so each subscriber gets a freshly read list from the session's
 * choice DAO.
 */
package mealcomponentchoice;

import java.util.List;

import app.dao2.DaoSession;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoiceDao;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The stored choices of one BelteDor, in id order.
 */
public final class BelteDorChoiceManager {
    public final DaoSession daoSession;

    public BelteDorChoiceManager(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @SuppressWarnings("unchecked")
    public Single<List<BelteDorChoice>> getBelteDorChoices(long belteDorId) {
        // A component with no stored choices gives an empty list, not an error or an empty Single.
        return Single.fromCallable(() -> (List<BelteDorChoice>) daoSession.belteDorChoiceDao.queryBuilder()
                .where(BelteDorChoiceDao.Properties.BelteDorId.eq(belteDorId))
                .orderAsc(BelteDorChoiceDao.Properties.Id)
                .list()).subscribeOn(Schedulers.io());
    }
}
