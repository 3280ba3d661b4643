package app.physicalactivity.data;

import java.util.Objects;
import java.util.function.Predicate;

import entity.BaseEntity;

/**
 * Matches the stored rows that a freshly received entity replaces: those with its id. kind 1 is
 * an appointment page (app/conversation3/MealPlanFunction drops the replaced rows from the old
 * ones); other kinds match physical activity logs the same way.
 */
public final class LogPredicate implements Predicate<Object> {
    public final BaseEntity received;
    public final int kind;

    public LogPredicate(BaseEntity received, int kind) {
        this.received = received;
        this.kind = kind;
    }

    @Override
    public boolean test(Object stored) {
        return stored instanceof BaseEntity && Objects.equals(((BaseEntity) stored).id, received.id);
    }
}
