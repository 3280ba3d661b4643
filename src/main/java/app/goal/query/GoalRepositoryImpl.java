package app.goal.query;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.goal.network.GoalService;

import auth.DispatchCallback;
import auth.DispatchingCallback;
import app.callback.SwitchCallback;
import app.conversation3.DashboardCallable;
import app.dao2.DaoSession;
import en.m_2;
import gn.y_2;
import goal.Goal;
import app.goal.MeasurementHolder;
import hn.j_2;
import hn.n_2;
import app.notifications.DispatchingCallback2;
import app.service.PatientStore;
import vm.o_2;

import java.util.List;
import java.util.Objects;

public final class GoalRepositoryImpl implements GoalRepository {
  public final GoalService goalService;
  public final PatientStore patientStore;
  public final DaoSession userStore;

  public GoalRepositoryImpl(GoalService goalService2, DaoSession daoSession, PatientStore patientStore) {
    this.goalService = goalService2;
    this.userStore = daoSession;
    this.patientStore = patientStore;
  }

  @Override
  public final o_2<List<Goal>> getCompliedGoals() {
    // The complied goals query runs on scheduler sn.a_2.c.
    return new j_2<>(new ScheduleCallable(this, 0)).v(sn.a_2.c);
  }

  @Override
  public final o_2<List<Goal>> fetchGoals() {
    vm.j_2 patientIdFlow = this.patientStore.getPatientIdFlow();
    Objects.requireNonNull(patientIdFlow);
    y_2 patientIds = new y_2<>(patientIdFlow);
    GoalService service = this.goalService;
    Objects.requireNonNull(service);
    // Each emitted patient id drives a remote fetch on scheduler c, with results observed on
    // scheduler b.
    o_2 remoteGoals = new hn.f_2<>(patientIds, new SwitchCallback(service, 2)).v(sn.a_2.c).q(sn.a_2.b);
    // The handling step switches to scheduler a before the final mapping step runs.
    o_2 handledGoals = new n_2<>(remoteGoals, new DispatchCallback(this, 4)).q(sn.a_2.a);
    n_2 goals = new n_2<>(handledGoals, new DispatchingCallback(this, 6));
    Objects.requireNonNull(goals);
    // The chain is wrapped once more before being returned; the null check guards that wrapper's
    // source.
    hn.c_2<List<Goal>> result = new hn.c_2<>(goals);
    Objects.requireNonNull(result, "source is null");
    return result;
  }

  @Override
  public final o_2<List<Goal>> getGoals() {
    return new j_2<>(new DashboardCallable(this, 1)).v(sn.a_2.c);
  }

  @Override
  public final vm.f_2<MeasurementHolder> observeMeasurementGoal(MeasurementType measurementType) {
    // Both nearest-deadline queries, ascending and descending, are built as separate sources and
    // combined, then mapped by DispatchingCallback2 on scheduler c.
    return new en.r_2<>(new en.y_2<>(new m_2<>(new GoalQueryCallable(this, measurementType, 0)), new m_2<>(new GoalQueryDescCallable(this, measurementType, 0)).p(sn.a_2.c)), new DispatchingCallback2(this, 3)).p(sn.a_2.c);
  }
}
