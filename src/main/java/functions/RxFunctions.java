package functions;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The consumers the shopping list screens hand to their subscriptions when they give no handler of
 * their own: ON_ERROR (also MISSING_ERROR_HANDLER) reports the error to RxJavaPlugins as not
 * handled, as RxJava's own missing-error consumer does; NOOP takes a value and does nothing.
 */
public final class RxFunctions {
    public static final MissingErrorConsumer ON_ERROR = new MissingErrorConsumer();
    public static final MissingErrorConsumer MISSING_ERROR_HANDLER = ON_ERROR;
    public static final NoOp NOOP = new NoOp();

    private RxFunctions() {
    }

    /** An error consumer (the name the lists adapters use). */
    public interface ErrorHandler extends Consumer<Throwable> {
    }

    /** An error consumer (the name the list editor binding uses). */
    public interface ErrorConsumer extends Consumer<Throwable> {
    }

    public static final class MissingErrorConsumer implements ErrorHandler, ErrorConsumer {
        @Override
        public void accept(Throwable error) {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        }
    }

    public static final class NoOp implements Consumer<Object> {
        @Override
        public void accept(Object value) {
        }
    }
}
