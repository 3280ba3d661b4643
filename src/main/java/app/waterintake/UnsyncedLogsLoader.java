/*
 * Lists every log whose isSync flag is false, and it is the first stage of the repository's
 * syncAll. Logs flagged deleted are included, since no deleted filter is applied.
 */
package app.waterintake;

import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;

import entity.WaterIntakeLogEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class UnsyncedLogsLoader implements Callable<List<WaterIntakeLogEntity>> {
    public final WaterIntakeLogDao dao;

    public UnsyncedLogsLoader(WaterIntakeLogDao dao) {
        this.dao = dao;
    }

    @Override
    public List<WaterIntakeLogEntity> call() {
        WaterIntakeLogDao d = dao;
        org.greenrobot.greendao.query.Query<WaterIntakeLogEntity> query;
        // The query is built while holding the dao's lock and run after the lock is released, so
        // only the building is serialized.
        synchronized (d) {
            org.greenrobot.greendao.query.QueryBuilder<WaterIntakeLogEntity> qb = d.queryBuilder();
            qb.where(WaterIntakeLogDao.Properties.IsSync.eq(Boolean.FALSE));
            query = qb.build();
        }
        return query.list();
    }
}
