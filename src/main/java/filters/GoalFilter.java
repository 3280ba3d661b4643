package filters;

import java.util.Objects;

import app.goal.Goal;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import entity.BaseEntity;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Keeps the record a goal refers to only while it still counts for the goal's recommendation item
 * (app/callbacks3/TaskCallback kind 9; otherwise the plain goal item is shown). kind 1: the record
 * is the goal's measurement and the goal is not yet complied.
 */
public final class GoalFilter implements Predicate<Object> {
    public final RecommendationsViewModel viewModel;
    public final Goal goal;
    public final int kind;

    public GoalFilter(RecommendationsViewModel viewModel, Goal goal, int kind) {
        this.viewModel = viewModel;
        this.goal = goal;
        this.kind = kind;
    }

    @Override
    public boolean test(Object record) {
        if (kind == 1) {
            return record instanceof BaseEntity
                    && Objects.equals(((BaseEntity) record).id, goal.measurementId)
                    && goal.complianceDate == null;
        }
        return record != null;
    }
}
