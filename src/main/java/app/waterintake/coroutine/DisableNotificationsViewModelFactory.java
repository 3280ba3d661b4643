package app.waterintake.coroutine;

import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel;

import app.analytics.AnalyticsLogger;
import factories.Factory;
import androidx.core.app.NotificationManagerCompat;
import reminderdata.WaterReminderRepository;

/**
 * Builds a fresh view model each time get is called, asking each provider for its dependency at
 * that moment rather than at construction.
 */
public final class DisableNotificationsViewModelFactory implements Factory {
	public final providers.Provider<WaterReminderRepository> repositoryProvider;
	public final providers.Provider<NotificationManagerCompat> apiProvider;
	public final providers.Provider<AnalyticsLogger> analyticsProvider;

	public DisableNotificationsViewModelFactory(providers.Provider<WaterReminderRepository> repositoryProvider, providers.Provider<NotificationManagerCompat> apiProvider, providers.Provider<AnalyticsLogger> analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.apiProvider = apiProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public Object get() {
		// Providers are read in this order and passed positionally, so the argument order must
		// match the view model constructor.
		WaterReminderRepository waterReminderRepository = repositoryProvider.get();
		NotificationManagerCompat apiClient = apiProvider.get();
		AnalyticsLogger analyticsLogger = analyticsProvider.get();
		return new DisableWaterIntakeNotificationsViewModel(waterReminderRepository, apiClient, analyticsLogger);
	}
}
