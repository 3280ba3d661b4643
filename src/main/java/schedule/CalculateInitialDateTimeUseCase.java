package schedule;

/**
 * Held by ScheduleMealPlanNotificationsUseCase (z7. import in app.di3.ManagerProvider pointed here);
 * the meal reminders' times come from each meal and the CalreTraTime offset, so nothing calls a
 * member of it yet.
 */
public final class CalculateInitialDateTimeUseCase {
    public CalculateInitialDateTimeUseCase() {
    }
}
