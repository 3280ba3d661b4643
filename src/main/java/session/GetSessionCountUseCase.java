package session;

import java.util.concurrent.Callable;

import preferences.PreferencesStore;

/**
 * The analytics session count: the number of distinct days the patient logged in, as the login
 * step (app.dispatch2.ModalFunction kind 0) stores it under "patient_login_days_count".
 */
public final class GetSessionCountUseCase implements Callable<Integer> {
    public static final String LOGIN_DAYS_COUNT_KEY = "patient_login_days_count";

    public final PreferencesStore preferences;

    public GetSessionCountUseCase(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    /** The stored count; 0 before the first counted login. */
    public final int invoke() {
        Integer count = preferences.getInt(LOGIN_DAYS_COUNT_KEY, 0);
        return count == null ? 0 : count;
    }

    @Override
    public final Integer call() {
        return invoke();
    }
}
