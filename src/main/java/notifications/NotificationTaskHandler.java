package notifications;

import java.util.List;

import fitness.FitnessHolder;
import io.reactivex.rxjava3.functions.Function;

/**
 * Step of a fitness import chosen by kind (auth.DispatchingCallback kind 3 uses kind 3): it picks
 * the session of the read that the import goes on with, the latest one (the read lists them in
 * time order).
 */
public final class NotificationTaskHandler implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public NotificationTaskHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
            default: {
                FitnessHolder holder = (FitnessHolder) target;
                List<?> sessions = (List<?>) value;
                if (sessions.isEmpty()) {
                    throw new IllegalStateException("No session read for " + holder.request);
                }
                return sessions.get(sessions.size() - 1);
            }
        }
    }
}
