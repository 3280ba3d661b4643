/*
 * Implements GoalRepository over a local greenDAO session, a remote GoalService and the selected
 * patient's id. Local reads run callables on the io scheduler. The measurement goal lookup tries
 * the nearest upcoming open goal first and falls back to the one whose deadline passed most
 * recently.
 */
package app.goal.query;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.goal.network.GoalService;

import app.conversation3.DashboardCallable;
import app.dao2.DaoSession;
import app.goal.Goal;
import app.notifications.DispatchingCallback2;
import app.goal.MeasurementHolder;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.service.PatientStore;

import java.util.List;
import java.util.Objects;

public final class GoalRepositoryImpl implements GoalRepository {
  public final GoalService goalService;
  public final PatientStore patientStore;
  public final DaoSession userStore;
  /** The same session, under the name the goal callables of other features read. */
  public final DaoSession daoSession;

  public GoalRepositoryImpl(GoalService goalService2, DaoSession daoSession, PatientStore patientStore) {
    this.goalService = goalService2;
    this.userStore = daoSession;
    this.daoSession = daoSession;
    this.patientStore = patientStore;
  }

  @Override
  public final Single<List<Goal>> getCompliedGoals() {
    // The complied goals query runs on scheduler Schedulers.io().
    return Single.fromCallable(new ScheduleCallable(this, 0)).subscribeOn(Schedulers.io());
  }

  @Override
  public final Single<List<Goal>> fetchGoals() {
    Observable patientIdFlow = this.patientStore.getPatientIdFlow();
    Objects.requireNonNull(patientIdFlow);
    Single patientIds = patientIdFlow.firstOrError();
    GoalService service = this.goalService;
    Objects.requireNonNull(service);
    // firstOrError takes only the current patient id and fails if the flow completes without
    // emitting one; the network call runs on io, and its first response is handled on computation.
    Single remoteGoals = patientIds.flatMapObservable(id -> service.index((Long) id)).firstOrError().subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
    // The second mapping is moved to the single scheduler, so it runs on one shared thread, one
    // call at a time.
    Single handledGoals = remoteGoals.map(new DispatchingCallback2(this, 5)).observeOn(Schedulers.single());
    Single goals = handledGoals.map(new DispatchingCallback2(this, 6));
    Objects.requireNonNull(goals);
    // hide() returns a Single that conceals the chain's concrete operator type from callers.
    Single<List<Goal>> result = goals.hide();
    Objects.requireNonNull(result, "source is null");
    return result;
  }

  @Override
  public final Single<List<Goal>> getGoals() {
    return Single.fromCallable(new DashboardCallable(this, 1)).subscribeOn(Schedulers.io());
  }

  @Override
  public final Maybe<MeasurementHolder> observeMeasurementGoal(MeasurementType measurementType) {
    // A null from the first callable leaves that Maybe empty, which triggers the descending
    // lookup; if both lookups are empty, the result completes empty and the mapping never runs.
    return Maybe.fromCallable(new GoalQueryCallable(this, measurementType, 0)).switchIfEmpty(Maybe.fromCallable(new GoalQueryDescCallable(this, measurementType, 0)).subscribeOn(Schedulers.io())).map(new DispatchingCallback2(this, 3)).subscribeOn(Schedulers.io());
  }
}
