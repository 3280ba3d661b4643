package app.preferences;

/**
 * Told the new state after the notifications switch of a preferences screen was toggled.
 */
public interface NotificationsChangeListener {
    void onChanged(boolean enabled);
}
