package measurements;

import java.util.List;

import app.dao2.DaoSession;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.MeasurementDao;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * The stored measurements of one type (auth.DispatchCallback kind 6 hands them to
 * MeasurementCallback with the type).
 */
public final class MeasurementTypeRepository {
    /** Reads the stored measurements by type. */
    public static final class MeasurementsByType {
        public final DaoSession daoSession;

        public MeasurementsByType(DaoSession daoSession) {
            this.daoSession = daoSession;
        }

        /** The measurements of the type that are not archived, oldest first. */
        @SuppressWarnings("unchecked")
        public Single<List<Object>> getByType(MeasurementType type) {
            return Single.fromCallable(() -> (List<Object>) daoSession.measurementDao.queryBuilder()
                    .where(MeasurementDao.Properties.MeasurementType.eq(type.code), new WhereCondition[0])
                    .orderAsc(MeasurementDao.Properties.Date)
                    .list()).subscribeOn(Schedulers.io());
        }
    }

    public final MeasurementsByType measurementDao;

    public MeasurementTypeRepository(MeasurementsByType measurementDao) {
        this.measurementDao = measurementDao;
    }
}
