package app.goal.query;

import co.torravel.nutrium.goal.GoalDao;

import java.util.Objects;
import java.util.concurrent.Callable;

import nm.h_2;
import nm.j_2;
import scheduler.AppointmentNotificationsScheduler;

// Callable whose work is selected by kind: complied goals query or notification scheduling.
public final class ScheduleCallable implements Callable {
  /**
   * kind 0 expects owner to be a GoalRepositoryImpl; any other value expects an
   * AppointmentNotificationsScheduler, so a mismatched pair fails with ClassCastException in
   * call().
   */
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
        h_2 queryBuilder = goalDao.queryBuilder();
        km.c_2 property = GoalDao.Properties.ComplianceDate;
        Objects.requireNonNull(property);
        // Only goals with a compliance date are kept, and the same property orders them oldest
        // compliance first.
        queryBuilder.where(new j_2.b_2(property, " IS NOT NULL"), new j_2[0]);
        queryBuilder.orderAsc(property);
        return queryBuilder.list();
      default:
        AppointmentNotificationsScheduler scheduler = (AppointmentNotificationsScheduler) this.owner;
        ri.e_2.l(scheduler, "this$0");
        b4.o_2 request = scheduler.requestFactory.createRequest();
        // REPLACE under one fixed work name keeps at most one pending scheduling request, the
        // newest.
        return scheduler.workManager.g("ScheduleProfessionalAppointmentNotificationsWorker", b4.e_2.REPLACE, request);
    }
  }
}
