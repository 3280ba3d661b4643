package app.goal.query;

import co.torravel.nutrium.enums.MeasurementType;

import goal.Goal;
import app.goal.MeasurementHolder;

import java.util.List;

import vm.o_2;

/**
 * Query methods return o_2 lists; observeMeasurementGoal returns f_2 holding the measurement goal.
 */
public interface GoalRepository {
  o_2<List<Goal>> getCompliedGoals();

  o_2<List<Goal>> fetchGoals();

  o_2<List<Goal>> getGoals();

  vm.f_2<MeasurementHolder> observeMeasurementGoal(MeasurementType measurementType);
}
