/*
 * A Dagger factory that builds a new DisableWaterIntakeNotificationsViewModel on each get call.
 * despite their names, repositoryProvider supplies the status-update use case and apiProvider
 * supplies NotificationManagerCompat.
 */
package app.waterintake.coroutine;

import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel;

import app.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import androidx.core.app.NotificationManagerCompat;
import usecase.UpdateWaterIntakeNotificationStatusUseCase;

public final class DisableNotificationsViewModelFactory implements Factory {
	public final javax.inject.Provider<UpdateWaterIntakeNotificationStatusUseCase> repositoryProvider;
	public final javax.inject.Provider<NotificationManagerCompat> apiProvider;
	public final javax.inject.Provider<AnalyticsLogger> analyticsProvider;

	public DisableNotificationsViewModelFactory(javax.inject.Provider<UpdateWaterIntakeNotificationStatusUseCase> repositoryProvider, javax.inject.Provider<NotificationManagerCompat> apiProvider, javax.inject.Provider<AnalyticsLogger> analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.apiProvider = apiProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public Object get() {
		// Every get call asks each provider again. Whether view models share these instances
		// depends on the providers' scopes, not on this factory. The arguments follow the
		// constructor's order: use case, notification manager, analytics logger.
		UpdateWaterIntakeNotificationStatusUseCase waterReminderRepository = repositoryProvider.get();
		NotificationManagerCompat apiClient = apiProvider.get();
		AnalyticsLogger analyticsLogger = analyticsProvider.get();
		return new DisableWaterIntakeNotificationsViewModel(waterReminderRepository, apiClient, analyticsLogger);
	}
}
