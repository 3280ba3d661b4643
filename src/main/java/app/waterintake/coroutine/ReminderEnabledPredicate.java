package app.waterintake.coroutine;

import reminders.ReminderItem;

import java.util.function.Predicate;

/**
 * Keeps only reminders whose status reports enabled.
 */
public final class ReminderEnabledPredicate implements Predicate<ReminderItem> {
    public static final ReminderEnabledPredicate INSTANCE = new ReminderEnabledPredicate();
        @Override public boolean test(ReminderItem it) {
            return it.status.isEnabled();
        }
}
