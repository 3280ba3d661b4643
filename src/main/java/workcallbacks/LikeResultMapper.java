package workcallbacks;

import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker;

import io.reactivex.rxjava3.functions.Function;

import measurement.Measurement;

/**
 * Maps the result of a like call to what its notification shows. Kind 6: the measurement whose like
 * changed -> the notification data prepared for it (target), with the measurement's own type.
 */
public final class LikeResultMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public LikeResultMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 6: {
                HandleLikeOnMeasurementWorker.NotificationData prepared = (HandleLikeOnMeasurementWorker.NotificationData) target;
                Measurement measurement = (Measurement) o;
                if (measurement.measurementType == null || measurement.measurementType == prepared.measurementType) {
                    return prepared;
                }
                return new HandleLikeOnMeasurementWorker.NotificationData(prepared.notificationId, prepared.liked, measurement.measurementType);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
