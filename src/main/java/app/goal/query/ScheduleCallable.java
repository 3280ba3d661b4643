/*
 * Runs one of two tasks chosen by kind. Kind 0 lists goals that have a compliance date, oldest
 * first, from a GoalRepositoryImpl's session. Any other kind enqueues an appointment notifications
 * scheduling request through WorkManager.
 */
package app.goal.query;

import co.torravel.nutrium.goal.GoalDao;

import java.util.Objects;
import java.util.concurrent.Callable;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import scheduler.AppointmentNotificationsScheduler;

// Callable whose work is selected by kind: complied goals query or notification scheduling.
public final class ScheduleCallable implements Callable {
  public final int kind;
  public final Object owner;

  public ScheduleCallable(Object obj, int kind) {
    this.kind = kind;
    this.owner = obj;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        GoalRepositoryImpl repository = (GoalRepositoryImpl) this.owner;
        GoalDao goalDao = repository.userStore.goalDao;
        Objects.requireNonNull(goalDao);
        QueryBuilder queryBuilder = goalDao.queryBuilder();
        Property property = GoalDao.Properties.ComplianceDate;
        Objects.requireNonNull(property);
        // The raw IS NOT NULL condition keeps only complied goals; list() returns an empty list
        // when none exist.
        queryBuilder.where(new WhereCondition.PropertyCondition(property, " IS NOT NULL"), new WhereCondition[0]);
        queryBuilder.orderAsc(property);
        return queryBuilder.list();
      default:
        AppointmentNotificationsScheduler scheduler = (AppointmentNotificationsScheduler) this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduler, "this$0");
        OneTimeWorkRequest request = scheduler.requestFactory.createRequest();
        // REPLACE cancels any pending work under this unique name before enqueuing the new
        // request, so repeated calls leave a single scheduled run.
        return scheduler.workManager.enqueueUniqueWork("ScheduleProfessionalAppointmentNotificationsWorker", ExistingWorkPolicy.REPLACE, request);
    }
  }
}
