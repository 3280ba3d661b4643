package app.notifications;

import co.torravel.nutrium.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker;
import co.torravel.nutrium.enums.FollowUpActivityType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Steps of the like push payload worker, picked by kind. Kind 0 tests that the payload names a
 * known activity type (a missing or unknown type id is dropped). Kind 1 hands the liked resource
 * id to the step that enqueues the like worker of that activity type: the food diary meal
 * (CallbackDispatcher kind 0), the physical activity log (DispatchingCallback kind 0) or the
 * measurement (SwitchingCallback kind 0); a payload without a resource id completes at once.
 */
public final class PayloadCheck implements Predicate, Function {
    public final HandleLikeOnPatientActivityPushNotificationPayloadWorker worker;
    public final int kind;

    public PayloadCheck(HandleLikeOnPatientActivityPushNotificationPayloadWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        return value != FollowUpActivityType.UNKNOWN;
    }

    @Override
    public final Object apply(Object value) {
        FollowUpActivityType activityType = (FollowUpActivityType) value;
        Function enqueueLike;
        switch (activityType) {
            case FOOD_DIARY_MEAL:
                enqueueLike = new CallbackDispatcher(worker, 0);
                break;
            case PHYSICAL_ACTIVITY:
                enqueueLike = new DispatchingCallback(worker, 0);
                break;
            case MEASUREMENT:
                enqueueLike = new SwitchingCallback(worker, 0);
                break;
            default:
                return Completable.complete();
        }
        final Function step = enqueueLike;
        return worker.getResourceIdSingle()
                .flatMapCompletable(id -> (Completable) step.apply(id));
    }
}
