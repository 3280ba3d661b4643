package usecase;

import app.waterintake2.WaterIntakeNotificationsDependencies;

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;

import io.reactivex.rxjava3.core.Observable;

/**
 * Whether water intake reminders may be shown, from its two parts: the system notifications
 * switch (notifications) and the patient's water intake reminder setting (preferences). Each part
 * is read again on every subscription.
 */
public final class AreWaterIntakeNotificationsEnabledUseCase {
    public final Notifications notifications;
    public final Preferences preferences;

    public AreWaterIntakeNotificationsEnabledUseCase(WaterIntakeNotificationsDependencies dependencies) {
        this.notifications = new Notifications(dependencies);
        this.preferences = new Preferences(dependencies);
    }

    /** The system notifications switch. */
    public static final class Notifications {
        private final WaterIntakeNotificationsDependencies dependencies;

        Notifications(WaterIntakeNotificationsDependencies dependencies) {
            this.dependencies = dependencies;
        }

        public Observable<Boolean> observe() {
            return Observable.defer(() -> dependencies.getAreNotificationsEnabledUseCase().execute().toObservable());
        }
    }

    /** The stored water intake reminder status. */
    public static final class Preferences {
        private final WaterIntakeNotificationsDependencies dependencies;

        Preferences(WaterIntakeNotificationsDependencies dependencies) {
            this.dependencies = dependencies;
        }

        public Observable<WaterIntakeNotificationsStatus> observe() {
            return Observable.defer(() -> dependencies.getGetWaterIntakeNotificationStatusUseCase().observeStatus().toObservable());
        }
    }
}
