package app.service;

import java.util.concurrent.Callable;

import usecase.ConnectToMateInteractor;

/**
 * Callable over an interactor chosen by kind. Kind 2: whether the water reminders' time range
 * follows the meal plan (target, a usecase.ConnectToMateInteractor).
 */
public final class InteractorCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public InteractorCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2:
                return ((ConnectToMateInteractor) target).isTimeRangeFromMealPlan();
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
