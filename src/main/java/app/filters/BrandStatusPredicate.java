/*
 * Predicate with two tests chosen by kind. Kind 0 matches a BrandOrderStatus whose code equals the
 * Integer operand; any other kind matches a Goal whose measurementId names no row in the
 * GoalRepositoryImpl's measurement DAO. The and, negate and or methods call the interface defaults
 * in every branch, so combining predicates works the same for both kinds.
 */
package app.filters;

import co.torravel.nutrium.enums.BrandOrderStatus;

import java.util.function.Predicate;

import java.util.Objects;

import app.goal.Goal;
import app.goal.query.GoalRepositoryImpl;

public final class BrandStatusPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public BrandStatusPredicate(Object obj, int kind) {
        this.kind = kind;
        this.operand = obj;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Both sides are boxed and compared by value; operand 3 matches a status with code
                // 3, and a null operand matches nothing.
                return Objects.equals((Integer) this.operand, Integer.valueOf(((BrandOrderStatus) obj).code));
            default:
                GoalRepositoryImpl goalRepositoryImpl = (GoalRepositoryImpl) this.operand;
                Goal goal = (Goal) obj;
                Objects.requireNonNull(goalRepositoryImpl);
                Long measurementId = goal.measurementId;
                // A goal without a measurementId gives false; one whose id loads null, because the
                // measurement row is gone, gives true.
                if (measurementId != null && goalRepositoryImpl.userStore.measurementDao.load(measurementId) == null)
                    return true;
                return false;
        }
    }
}
