/*
 * A Dagger factory that builds a new WaterIntakeViewModel on each get call. It resolves eight
 * providers: goals, intake log, reminders, units, analytics, the retry host, the paging loader and
 * navigation. Nothing is cached here, so any sharing between view models comes only from how each
 * provider is scoped.
 */
package app.waterintake.coroutine;

import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import app.analytics.AnalyticsLogger;
import app.waterintake.WaterGoalRepository;
import app.work2.ReminderRepository;
import dagger.internal.Factory;
import waterintake.WaterIntakeRepository;
import app.paging2.WaterIntakeLoader;
import app.paging2.WaterIntakeRetryHost;
import navigation.WaterIntakeNavigator;
import app.measurement.UnitsRepository;

public final class WaterIntakeViewModelFactory implements Factory {
	/**
	 * Supplies the water goal repository.
	 */
	public final javax.inject.Provider<WaterGoalRepository> goalsProvider;
	/**
	 * Supplies the water intake log repository.
	 */
	public final javax.inject.Provider<WaterIntakeRepository> logRepositoryProvider;
	/**
	 * Supplies the reminder repository.
	 */
	public final javax.inject.Provider<ReminderRepository> remindersProvider;
	/**
	 * Supplies the units repository.
	 */
	public final javax.inject.Provider<UnitsRepository> unitsProvider;

	/**
	 * Supplies the analytics logger.
	 */
	public final javax.inject.Provider<AnalyticsLogger> analyticsProvider;

	/**
	 * Supplies the retry host. Its RetryCallback type is the one that WaterIntakeReloadCallback
	 * implements.
	 */
	public final javax.inject.Provider<WaterIntakeRetryHost> retryHostProvider;
	/**
	 * Supplies the loader whose date and sourceFactory are set and invoked by WaterIntakeDayLoader
	 * and invalidated by WaterIntakeReloadCallback. Whether view models share that date state
	 * depends on this provider's scope.
	 */
	public final javax.inject.Provider<WaterIntakeLoader> loaderProvider;
	public final javax.inject.Provider<WaterIntakeNavigator> navigatorProvider;

	public WaterIntakeViewModelFactory(
			javax.inject.Provider<WaterGoalRepository> goalsProvider,
			javax.inject.Provider<WaterIntakeRepository> logRepositoryProvider,
			javax.inject.Provider<ReminderRepository> remindersProvider,
			javax.inject.Provider<UnitsRepository> unitsProvider,
			javax.inject.Provider<AnalyticsLogger> analyticsProvider,
			javax.inject.Provider<WaterIntakeRetryHost> retryHostProvider,
			javax.inject.Provider<WaterIntakeLoader> loaderProvider,
			javax.inject.Provider<WaterIntakeNavigator> navigatorProvider
	) {
		this.goalsProvider = goalsProvider;
		this.logRepositoryProvider = logRepositoryProvider;
		this.remindersProvider = remindersProvider;
		this.unitsProvider = unitsProvider;

		this.analyticsProvider = analyticsProvider;

		this.retryHostProvider = retryHostProvider;
		this.loaderProvider = loaderProvider;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public Object get() {
		// The providers run in argument order before the constructor is called, so if any provider
		// throws, no view model is made. The order must match the constructor's parameters.
		return new WaterIntakeViewModel(
				goalsProvider.get(),
				logRepositoryProvider.get(),
				remindersProvider.get(),
				unitsProvider.get(),
				analyticsProvider.get(),
				retryHostProvider.get(),
				loaderProvider.get(),
				navigatorProvider.get()
		);
	}
}
