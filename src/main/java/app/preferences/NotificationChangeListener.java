package app.preferences;

import preferences.PatientPreferencesFragment;

/**
 * Passes a toggle of the patient's notifications switch to the screen's view model, which
 * reschedules (or cancels) the patient's notifications. kind tells which screen built it (9: the
 * patient preferences).
 */
public final class NotificationChangeListener implements NotificationsChangeListener {
    public final PatientPreferencesFragment fragment;
    public final int kind;

    public NotificationChangeListener(PatientPreferencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(boolean enabled) {
        if (fragment.viewModel != null) {
            fragment.viewModel.onNotificationsEnabledChanged(enabled);
        }
    }
}
