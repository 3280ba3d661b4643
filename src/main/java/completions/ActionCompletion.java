package completions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

import java.util.Objects;

import reactive.Completion;

/**
 * Runs the action for each subscriber and completes when it returns; a throwing action ends with
 * its error.
 */
public final class ActionCompletion extends Completion {
    public final Action action;

    public ActionCompletion(Action action) {
        this.action = Objects.requireNonNull(action, "action is null");
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }
}
