package preparation;

import reminders.ReminderItem;

import java.util.function.Predicate;

/**
 * Keeps reminders whose state is active.
 */
public final class ActivePreparationFilter implements Predicate<ReminderItem> {

    public static final ActivePreparationFilter INSTANCE = new ActivePreparationFilter();

    @Override
    public boolean test(ReminderItem item) {
        return item.state.isActive();
    }
}
