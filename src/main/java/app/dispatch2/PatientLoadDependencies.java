package app.dispatch2;

import app.di3.MealPlanNotificationsSettings;
import app.fitness.FitnessDataSource;
import app.providers.AreNotificationsEnabledUseCase;
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Provider;

import liquidcontainer.LiquidContainerRepository;

import usecase.ConnectToMateInteractor;

/**
 * The sources of one patient's analytics user properties (app.dispatch2.ReactiveHandler kind 0
 * zips them): the default water container capacity (profileSource), the water intake reminder
 * status (permissionsSource), the system notifications switch (notificationsSource), the meal plan
 * reminders (integrationsSource), the steps goal (mealPlanSource) and the water reminders' link to
 * the meal plan (connectToMateInteractor). Each source is read again on every get().
 */
public final class PatientLoadDependencies {
    public final Provider<Single<Float>> profileSource;
    public final Provider<Single<co.torravel.nutrium.enums.WaterIntakeNotificationsStatus>> permissionsSource;
    public final Provider<Single<Boolean>> notificationsSource;
    public final Provider<Single<Boolean>> integrationsSource;
    public final Provider<Single<Integer>> mealPlanSource;
    public final ConnectToMateInteractor connectToMateInteractor;

    public PatientLoadDependencies(String patientId, LiquidContainerRepository liquidContainers,
            GetWaterIntakeNotificationStatusUseCase waterStatus, AreNotificationsEnabledUseCase notificationsEnabled,
            MealPlanNotificationsSettings mealPlanNotifications, FitnessDataSource fitness,
            ConnectToMateInteractor connectToMateInteractor) {
        this.profileSource = () -> Single.fromCallable(() -> liquidContainers.getDefaultLiquidContainerCapacity());
        this.permissionsSource = waterStatus::observeStatus;
        this.notificationsSource = notificationsEnabled::execute;
        this.integrationsSource = () -> Single.fromCallable(mealPlanNotifications::hasNotificationsEnabled);
        this.mealPlanSource = () -> fitness.patientStepsGoal(patientId);
        this.connectToMateInteractor = connectToMateInteractor;
    }
}
