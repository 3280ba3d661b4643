package navigation;

import app.calretra.DeferredAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * The last step of a notification chain, chosen by kind. Kind 11: post the built water intake
 * notification through the receiver's notification manager (DeferredAction's water branch).
 */
public final class NavigationAction implements Function<Object, CompletableSource> {
    public static final int POST_WATER_INTAKE_NOTIFICATION = 11;

    public final Object target;
    public final int kind;

    public NavigationAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object value) {
        if (kind != POST_WATER_INTAKE_NOTIFICATION) {
            throw new IllegalStateException("No notification step of kind " + kind);
        }
        return Completable.fromCallable(new DeferredAction(target, value, 2));
    }
}
