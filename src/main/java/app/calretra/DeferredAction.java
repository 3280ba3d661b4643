/*
 * Runs one deferred side effect, chosen by kind, against a target and a value, either as a
 * Callable or through the callback Function0. Kind 0 stores a CalreTraTime as the meal
 * notification time in a SharedPrefsNotificationTimeStore's preferences. Kind 1 deletes a physical
 * activity log from local storage through ActivityLogRepositoryImpl. Any other kind posts a
 * notification through a CreateWaterIntakeNotificationReceiver's NotificationManagerCompat. Kind 0
 * and the default branch return Unit; kind 1 returns the deleted log.
 */
package app.calretra;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Notification;

import co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.Callable;

import app.physicalactivity.data.ActivityLogRepositoryImpl;
import activitylog.PhysicalActivityLog;

import preferences.PreferencesStore;


public final class DeferredAction implements Callable {
    public final int kind;
    public final Object target;
    public final Object value;

    /** This side effect as the function the dispatchers invoke (app.dispatch.SwitchAdapter). */
    public final kotlin.jvm.functions.Function0<Object> callback = this::call;

    /**
     * Target and value must have the types the chosen kind casts them to, or call throws
     * ClassCastException.
     */
    public DeferredAction(Object obj, Object value, int kind) {
        this.kind = kind;
        this.target = obj;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit;
        switch (this.kind) {
            case 0:
                final SharedPrefsNotificationTimeStore sharedPrefsNotificationTimeStore = (SharedPrefsNotificationTimeStore) this.target;
                CalreTraTime calreTraTime = (CalreTraTime) this.value;
                // These checks throw NullPointerException on a null store or time before any
                // write.
                Intrinsics.checkNotNullParameter(sharedPrefsNotificationTimeStore, "this$0");
                Intrinsics.checkNotNullParameter(calreTraTime, "$calreTraShiftTime");
                // Writes the time's position and delay millis, then applies the edit.
                PreferencesStore.Editor edit = sharedPrefsNotificationTimeStore.sharedPreferences.edit();
                edit.putIntKey("notification_preference_meal_notification_time", calreTraTime.position);
                edit.putLong("notification_preference_meal_notification_time", calreTraTime.delayMillis);
                edit.apply();
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                ActivityLogRepositoryImpl activityLogRepositoryImpl = (ActivityLogRepositoryImpl) this.target;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) this.value;
                // The log is returned so the caller can pass on the item just deleted.
                activityLogRepositoryImpl.deleteLocal(physicalActivityLog);
                return physicalActivityLog;
            default:
                final CreateWaterIntakeNotificationReceiver createWaterIntakeNotificationReceiver = (CreateWaterIntakeNotificationReceiver) this.target;
                Notification notification = (Notification) this.value;
                CreateWaterIntakeNotificationReceiver.Companion companion = CreateWaterIntakeNotificationReceiver.Companion;
                Intrinsics.checkNotNullParameter(createWaterIntakeNotificationReceiver, "this$0");
                Intrinsics.checkNotNullExpressionValue(notification, "it");
                NotificationManagerCompat notificationManager = createWaterIntakeNotificationReceiver.notificationManager;
                // An unset notificationManager throws UninitializedPropertyAccessException; the
                // throw null after it is never reached.
                if (notificationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                    throw null;
                }
                // Posting with the same tag and id replaces any earlier water intake notification
                // instead of adding another.
                notificationManager.notify("water_intake_notification", 97070012, notification);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
