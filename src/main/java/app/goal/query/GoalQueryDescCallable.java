/*
 * Counterpart of GoalQueryCallable for kind 0: it finds the open goal of a measurement type whose
 * deadline passed most recently, and it serves as the fallback when no goal with a future deadline
 * exists. Any other kind searches a physical activity repository's DAO with the given query
 * string.
 */
package app.goal.query;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.goal.GoalDao;
import co.torravel.nutrium.measurement.MeasurementDao;

import app.goal.Goal;
import measurement.Measurement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import physicalactivity.PhysicalActivityRepositoryImpl;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class GoalQueryDescCallable implements Callable {
  public final int kind;
  public final Object owner;
  public final Object arg;

  public GoalQueryDescCallable(Object obj, Object obj2, int kind) {
    this.kind = kind;
    this.owner = obj;
    this.arg = obj2;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        // Single goal of the measurement type, ordered by deadline descending, with a deadline compared against now.
        GoalRepositoryImpl goalRepository = (GoalRepositoryImpl) this.owner;
        MeasurementType measurementType = (MeasurementType) this.arg;
        GoalDao goalDao = goalRepository.userStore.goalDao;
        Objects.requireNonNull(goalDao);
        QueryBuilder queryBuilder = goalDao.queryBuilder();
        queryBuilder.join(GoalDao.Properties.MeasurementRemoteId, Measurement.class, MeasurementDao.Properties.RemoteId)
            .where(MeasurementDao.Properties.MeasurementType.eq(measurementType.code));
        WhereCondition isNull = GoalDao.Properties.ComplianceDate.isNull();
        queryBuilder.where(isNull, new WhereCondition[0]);
        Property[] orderProperties = new Property[1];
        Property deadline = orderProperties[0] = GoalDao.Properties.Deadline;
        // Descending order with limit 1 picks the latest past deadline; for example, deadlines of
        // 3 and 10 days ago yield the one from 3 days ago.
        queryBuilder.orderDesc(orderProperties);
        // lt excludes a deadline exactly equal to now, and the ascending query's gt excludes it
        // too, so neither lookup finds such a goal.
        queryBuilder.where(deadline.lt(new Date()), new WhereCondition[0]);
        queryBuilder.limit(1);
        return (Goal) queryBuilder.unique();
      default:
        PhysicalActivityRepositoryImpl activityRepository = (PhysicalActivityRepositoryImpl) this.owner;
        String query = (String) this.arg;
        return activityRepository.dao.physicalActivityDao.searchByQuery(query);
    }
  }
}
