package reminders;

import app.work2.ReminderRepository;

/** Schedules the patient's reminders through the work chains of the reminder repository (modules.DatabaseModuleProvider kind 1). */
public final class ReminderScheduler {
    public final ReminderRepository reminderRepository;

    public ReminderScheduler(ReminderRepository reminderRepository) {
        this.reminderRepository = reminderRepository;
    }
}
