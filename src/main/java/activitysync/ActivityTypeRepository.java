package activitysync;

import app.dao2.DaoSession;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The physical activity types kept on the device, looked up by their code (GPA_001, GPA_002, ...).
 */
public final class ActivityTypeRepository {
    public final DaoSession daoSession;

    public ActivityTypeRepository(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** The stored activity type with that code; empty when none is stored. */
    public Maybe<PhysicalActivity> findByCode(String code) {
        return Maybe.fromCallable(() -> daoSession.physicalActivityDao.findByCode(code)).subscribeOn(Schedulers.io());
    }
}
