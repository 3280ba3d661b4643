package app.providers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

import preferences.PreferencesStore;

/**
 * Tells whether the user has notifications switched on (the preference
 * notification_preference_notifications_enabled, on when never set). The value is read again on
 * every subscription, so switching notifications off also silences reminders already scheduled.
 */
public final class AreNotificationsEnabledUseCase {
    public final PreferencesStore preferences;

    public AreNotificationsEnabledUseCase(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Reads the preference on the io scheduler.
     */
    @SuppressWarnings("unchecked")
    public Single<Boolean> execute() {
        return Single.fromCallable((Callable<Boolean>) new UserDataWriteTask(this, 0)).subscribeOn(Schedulers.io());
    }

    /**
     * Same as execute(); lets Kotlin callers write areNotificationsEnabledUseCase().
     */
    public Single<Boolean> invoke() {
        return execute();
    }
}
