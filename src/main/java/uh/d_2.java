package uh;

import app.preferences.NotificationsChangeListener;

/**
 * The notifications-switch listener under its shrunk name (app/avatardialog/CallbackDispatcher kind 6
 * implements it for ProfessionalPreferencesFragment): b(checked) is the toggle, so a d_2 is also the
 * NotificationsChangeListener that NotificationsPreferenceClick tells.
 */
public interface d_2 extends NotificationsChangeListener {
    void b(boolean checked);

    @Override
    default void onChanged(boolean enabled) {
        b(enabled);
    }
}
