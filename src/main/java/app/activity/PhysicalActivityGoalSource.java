/*
 * Contract for getting the goals for an id as a Single, which PhysicalActivityGoalRepository
 * fulfils.
 */
package app.activity;

import java.util.List;

import app.activity2.PhysicalActivityGoal;

import io.reactivex.rxjava3.core.Single;

public interface PhysicalActivityGoalSource {
    Single<List<PhysicalActivityGoal>> fetchGoals(long id);
}
