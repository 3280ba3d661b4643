/*
 * Dagger factory that builds PatientDashboardWidgetsViewModel from twenty-nine providers. The
 * constructor only stores them; nothing is resolved until get(), which asks every provider for a
 * value and passes the results positionally to the view model constructor. Each get() call creates
 * a new view model; whether the dependencies inside it are shared between calls depends on how
 * each provider is bound.
 */
package app.dashboard;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PatientDashboardWidgetsViewModelFactory implements Factory {
  public final Provider<content.ContentRepository> contentProvider;

  public final Provider<fitnesssync.FitnessSyncRepository> fitnessProvider;

  public final Provider<fooddiarysource.PrivaVexSource> privaVexProvider;

  /**
   * Supplies a ChoiceFormatter, passed fourth to the view model.
   */
  public final Provider<app.meal.label.ChoiceFormatter> waterProvider;

  /**
   * Despite its name, this supplies a BelteDorSource.
   */
  public final Provider<app.callbacks4.BelteDorSource> sleepProvider;

  public final Provider<heartrate.HeartRateSource> heartRateProvider;

  public final Provider<appointments.AppointmentRepository> appointmentProvider;

  /**
   * Supplies a UnitsRepository, passed eighth.
   */
  public final Provider<units.UnitsRepository> prescriptionProvider;

  /**
   * Supplies a LiquidContainerRepository, passed ninth.
   */
  public final Provider<liquidcontainer.LiquidContainerRepository> patientProvider;

  public final Provider<dashboardwidgets.ExerciseWidgetUseCase> exerciseProvider;

  /**
   * Supplies the waterintake package's WaterIntakeRepository, passed eleventh; a different type
   * with the same simple name comes from notificationProvider.
   */
  public final Provider<waterintake.WaterIntakeRepository> measurementProvider;

  /**
   * Supplies GetWaterIntakeNotificationStatusUseCase, passed twelfth.
   */
  public final Provider<waterintakenotifications.GetWaterIntakeNotificationStatusUseCase> reminderProvider;

  /**
   * Supplies AreNotificationsEnabledUseCase, passed thirteenth.
   */
  public final Provider<app.providers.AreNotificationsEnabledUseCase> messageProvider;

  /**
   * Supplies the waterintakenotifications package's WaterIntakeRepository, passed fourteenth.
   */
  public final Provider<waterintakenotifications.WaterIntakeRepository> notificationProvider;

  /**
   * Supplies a FitnessDataSource, passed fifteenth.
   */
  public final Provider<app.fitness.FitnessDataSource> userProvider;

  public final Provider<billing.BillingRepository> billingProvider;

  /**
   * Supplies a PatientStore, passed seventeenth.
   */
  public final Provider<app.service.PatientStore> settingsProvider;

  public final Provider<billing.PaymentRepository> paymentProvider;

  /**
   * This and the next two fields supply the new-feature title, subtitle and icon use case
   * factories, passed nineteenth to twenty-first in that order.
   */
  public final Provider<newfeaturefactory.NewFeatureTitleUseCaseFactory> shoppingProvider;

  public final Provider<newfeaturefactory.NewFeatureSubtitleUseCaseFactory> shoppingItemProvider;

  public final Provider<newfeaturefactory.NewFeatureIconUseCaseFactory> shoppingListProvider;

  public final Provider<dashboardwidgets.DashboardWidgetUseCase> dashboardProvider;

  public final Provider<app.analytics.AnalyticsLogger> analyticsProvider;

  /**
   * Supplies a ReminderRepository, passed twenty-fourth.
   */
  public final Provider<app.work2.ReminderRepository> deviceProvider;

  /**
   * Despite its name, this supplies the PrivaVexDayFlowProvider.
   */
  public final Provider<app.diary.PrivaVexDayFlowProvider> consentProvider;

  public final Provider<cache.CacheStore> cacheProvider;

  /**
   * Supplies a CurrentPatientRepository, passed twenty-seventh.
   */
  public final Provider<caldedex.CurrentPatientRepository> widgetDataProvider;

  public final Provider<dashboardwidgets.WidgetConfigUseCase> widgetConfigProvider;

  public final Provider<dashboardwidgets.WidgetStateUseCase> widgetStateProvider;

  public PatientDashboardWidgetsViewModelFactory(Provider<content.ContentRepository> contentProvider,
      Provider<fitnesssync.FitnessSyncRepository> fitnessProvider,
      Provider<fooddiarysource.PrivaVexSource> privaVexProvider,
      Provider<app.meal.label.ChoiceFormatter> waterProvider,
      Provider<app.callbacks4.BelteDorSource> sleepProvider,
      Provider<heartrate.HeartRateSource> heartRateProvider,
      Provider<appointments.AppointmentRepository> appointmentProvider,
      Provider<units.UnitsRepository> prescriptionProvider,
      Provider<liquidcontainer.LiquidContainerRepository> patientProvider,
      Provider<dashboardwidgets.ExerciseWidgetUseCase> exerciseProvider,
      Provider<waterintake.WaterIntakeRepository> measurementProvider,
      Provider<waterintakenotifications.GetWaterIntakeNotificationStatusUseCase> reminderProvider,
      Provider<app.providers.AreNotificationsEnabledUseCase> messageProvider,
      Provider<waterintakenotifications.WaterIntakeRepository> notificationProvider,
      Provider<app.fitness.FitnessDataSource> userProvider,
      Provider<billing.BillingRepository> billingProvider,
      Provider<app.service.PatientStore> settingsProvider,
      Provider<billing.PaymentRepository> paymentProvider,
      Provider<newfeaturefactory.NewFeatureTitleUseCaseFactory> shoppingProvider,
      Provider<newfeaturefactory.NewFeatureSubtitleUseCaseFactory> shoppingItemProvider,
      Provider<newfeaturefactory.NewFeatureIconUseCaseFactory> shoppingListProvider,
      Provider<dashboardwidgets.DashboardWidgetUseCase> dashboardProvider,
      Provider<app.analytics.AnalyticsLogger> analyticsProvider,
      Provider<app.work2.ReminderRepository> deviceProvider,
      Provider<app.diary.PrivaVexDayFlowProvider> consentProvider,
      Provider<cache.CacheStore> cacheProvider,
      Provider<caldedex.CurrentPatientRepository> widgetDataProvider,
      Provider<dashboardwidgets.WidgetConfigUseCase> widgetConfigProvider,
      Provider<dashboardwidgets.WidgetStateUseCase> widgetStateProvider) {
    this.contentProvider = contentProvider;
    this.fitnessProvider = fitnessProvider;
    this.privaVexProvider = privaVexProvider;
    this.waterProvider = waterProvider;
    this.sleepProvider = sleepProvider;
    this.heartRateProvider = heartRateProvider;
    this.appointmentProvider = appointmentProvider;
    this.prescriptionProvider = prescriptionProvider;
    this.patientProvider = patientProvider;
    this.exerciseProvider = exerciseProvider;
    this.measurementProvider = measurementProvider;
    this.reminderProvider = reminderProvider;
    this.messageProvider = messageProvider;
    this.notificationProvider = notificationProvider;
    this.userProvider = userProvider;
    this.billingProvider = billingProvider;
    this.settingsProvider = settingsProvider;
    this.paymentProvider = paymentProvider;
    this.shoppingProvider = shoppingProvider;
    this.shoppingItemProvider = shoppingItemProvider;
    this.shoppingListProvider = shoppingListProvider;
    this.dashboardProvider = dashboardProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceProvider = deviceProvider;
    this.consentProvider = consentProvider;
    this.cacheProvider = cacheProvider;
    this.widgetDataProvider = widgetDataProvider;
    this.widgetConfigProvider = widgetConfigProvider;
    this.widgetStateProvider = widgetStateProvider;
  }

  @Override
  public final Object get() {
    // Providers are queried in field order on every call and their results must line up exactly
    // with the view model constructor's parameters; an exception from any provider aborts
    // construction and reaches the caller.
    return new PatientDashboardWidgetsViewModel(contentProvider.get(), fitnessProvider.get(), privaVexProvider.get(), waterProvider.get(), sleepProvider.get(), heartRateProvider.get(), appointmentProvider.get(), prescriptionProvider.get(), patientProvider.get(), exerciseProvider.get(), measurementProvider.get(), reminderProvider.get(), messageProvider.get(), notificationProvider.get(), userProvider.get(), billingProvider.get(), settingsProvider.get(), paymentProvider.get(), shoppingProvider.get(), shoppingItemProvider.get(), shoppingListProvider.get(), dashboardProvider.get(), analyticsProvider.get(), deviceProvider.get(), consentProvider.get(), cacheProvider.get(), widgetDataProvider.get(), widgetConfigProvider.get(), widgetStateProvider.get());
  }
}
