/*
 * Runs one of two timestamp writes on call, chosen by kind. Kind 0 stores the timestamp as the
 * receiver's "param_trigger_timestamp" parameter and returns Unit. Any other kind saves it to the
 * measurement timestamp preference and returns whatever save returns.
 */
package app.velvelin;

import kotlin.Unit;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import measurement2.MeasurementRepositoryImpl;

public final class TimestampCallable implements Callable {

    public final long timestamp;
    /**
     * Typed as Object because kind 0 needs a CreateVelveLinNotificationReceiver and other kinds a
     * MeasurementRepositoryImpl; a mismatch throws ClassCastException on call.
     */
    public final Object receiver;
    public final int kind;

    public TimestampCallable(Object receiver, long timestamp, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0: {
                CreateVelveLinNotificationReceiver receiver = (CreateVelveLinNotificationReceiver) this.receiver;
                long timestamp = this.timestamp;
                CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                receiver.putParam("param_trigger_timestamp", timestamp);
                return Unit.INSTANCE;
            }
            default: {
                MeasurementRepositoryImpl measurementRepositoryImpl = (MeasurementRepositoryImpl) this.receiver;
                long timestamp = this.timestamp;
                return measurementRepositoryImpl.measurementPreferences.timestampPreference.save(timestamp);
            }
        }
    }
}
