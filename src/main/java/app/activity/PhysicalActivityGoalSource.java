package app.activity;

import java.util.List;

import app.physicalactivity.goal.PhysicalActivityGoal;

import vm.o_2;

/**
 * Supplies the physical activity goals for an id as an asynchronous result.
 */
public interface PhysicalActivityGoalSource {
    o_2<List<PhysicalActivityGoal>> fetchGoals(long id);
}
