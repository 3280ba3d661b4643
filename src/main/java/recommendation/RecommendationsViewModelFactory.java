/*
 * Supplies a new RecommendationsViewModel on each get(), built from six repository providers. The
 * constructor only stores the providers, so no repository is obtained until get() runs. The
 * argument order in get() must match the RecommendationsViewModel constructor: reminders,
 * schedules, goals, MisaVex, measurements, units.
 */
package recommendation;

import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;

import app.work2.ReminderRepository;

import app.callbacks5.ScheduleRepository;

import app.goal.query.GoalRepository;

import app.repository.MisaVexRepository;

import measurement2.MeasurementRepository;

import app.measurement.UnitsRepository;
import javax.inject.Provider;

import providers.InstanceProvider;
public final class RecommendationsViewModelFactory implements Provider {
    public final InstanceProvider<MisaVexRepository> misaVexRepositoryProvider;
    public final InstanceProvider<GoalRepository> goalRepositoryProvider;
    public final InstanceProvider<MeasurementRepository> measurementRepositoryProvider;
    /**
     * Despite its name, holds the ScheduleRepository provider and feeds the view model's second
     * argument.
     */
    public final InstanceProvider<ScheduleRepository> mealRepositoryProvider;
    /**
     * Holds the ReminderRepository provider and feeds the view model's first argument.
     */
    public final InstanceProvider<ReminderRepository> velveLinRepositoryProvider;
    public final InstanceProvider<UnitsRepository> unitsRepositoryProvider;

    /**
     * Parameter order differs from field order: reminders feed velveLinRepositoryProvider and
     * schedules feed mealRepositoryProvider.
     */
    public RecommendationsViewModelFactory(InstanceProvider<ReminderRepository> reminderRepositoryProvider,
            InstanceProvider<ScheduleRepository> scheduleRepositoryProvider, InstanceProvider<GoalRepository> goalRepositoryProvider,
            InstanceProvider<MisaVexRepository> misaVexRepositoryProvider, InstanceProvider<MeasurementRepository> measurementRepositoryProvider,
            InstanceProvider<UnitsRepository> unitsRepositoryProvider) {
        this.velveLinRepositoryProvider = reminderRepositoryProvider;
        this.mealRepositoryProvider = scheduleRepositoryProvider;
        this.goalRepositoryProvider = goalRepositoryProvider;
        this.misaVexRepositoryProvider = misaVexRepositoryProvider;
        this.measurementRepositoryProvider = measurementRepositoryProvider;
        this.unitsRepositoryProvider = unitsRepositoryProvider;
    }

    @Override // injection.Provider
    public final Object get() {
        // Every provider is asked again on each call, so whether two view models share a
        // repository depends on the providers, not on this factory.
        return new RecommendationsViewModel(this.velveLinRepositoryProvider.get(),
            this.mealRepositoryProvider.get(), this.goalRepositoryProvider.get(),
            this.misaVexRepositoryProvider.get(), this.measurementRepositoryProvider.get(),
            this.unitsRepositoryProvider.get());
    }
}
