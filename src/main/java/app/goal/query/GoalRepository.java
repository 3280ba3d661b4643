/*
 * Contract for reading goals: complied goals and all local goals, a remote fetch, and the current
 * goal for one measurement type, each exposed as an Rx source.
 */
package app.goal.query;

import co.torravel.nutrium.enums.MeasurementType;

import app.goal.Goal;
import app.goal.MeasurementHolder;

import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface GoalRepository {
  Single<List<Goal>> getCompliedGoals();

  Single<List<Goal>> fetchGoals();

  Single<List<Goal>> getGoals();

  Maybe<MeasurementHolder> observeMeasurementGoal(MeasurementType measurementType);
}
