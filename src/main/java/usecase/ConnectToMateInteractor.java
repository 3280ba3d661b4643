package usecase;

import app.dispatch2.PatientUserPropertiesSourcesKt;
import app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase;

/**
 * The water intake reminders' link to the meal plan: whether their time range follows the meal
 * plan's meals (read by app.service.InteractorCallable kind 2 for the patient's user properties).
 */
public final class ConnectToMateInteractor {
    public final IsWaterNotificationsTimeRangeFromMealPlanUseCase timeRangeFromMealPlan;

    public ConnectToMateInteractor(IsWaterNotificationsTimeRangeFromMealPlanUseCase timeRangeFromMealPlan) {
        this.timeRangeFromMealPlan = timeRangeFromMealPlan;
    }

    /** True when the reminders take their time range from the meal plan (the default). */
    public boolean isTimeRangeFromMealPlan() {
        return PatientUserPropertiesSourcesKt.invoke(timeRangeFromMealPlan);
    }
}
