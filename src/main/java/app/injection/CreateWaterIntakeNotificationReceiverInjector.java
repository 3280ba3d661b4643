/*
 * Wires a CreateWaterIntakeNotificationReceiver, building most collaborators here from the
 * component's preferences rather than taking them ready-made: preference repositories, a report
 * generator and a notifications-dependencies object, then a use case that wraps that object. Each
 * inject call builds new instances of these.
 */
package app.injection;

import co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver;
import dagger.android.AndroidInjector;
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase;
import app.waterintake2.WaterIntakeNotificationsDependencies;
import preferences.WaterIntakePreferencesRepository;
import reports.WaterIntakeReportGenerator;
import liquidcontainer.LiquidContainerPreferencesRepository;
import modules.ApplicationProvider;

public final class CreateWaterIntakeNotificationReceiverInjector implements AndroidInjector<CreateWaterIntakeNotificationReceiver> {
    public final AppComponent component;

    public CreateWaterIntakeNotificationReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(CreateWaterIntakeNotificationReceiver instance) {
        instance . patientManager = component.reminderChecker.get();
        // This repository is a separate object from the one built inside the report generator
        // below, though both wrap preferences from the same provider.
        instance . settingsStore = new LiquidContainerPreferencesRepository(component.preferences.get());
        instance . notificationManager = component.notificationManager.get();
        instance . notificationPreferences = new WaterIntakeReportGenerator(new LiquidContainerPreferencesRepository(component.preferences.get()), new WaterIntakePreferencesRepository(component.preferences.get()), ApplicationProvider.provideContext(component.applicationModule));
        instance . waterIntakeStore = new WaterIntakeNotificationsDependencies(component.createPreferenceHelper(), new GetWaterIntakeNotificationStatusUseCase(component.preferences.get()));
        instance . userSettingsManager = AppComponent.createConversationHelper(component);
        // Reads the waterIntakeStore field set above, so this must stay after that assignment;
        // moving it earlier would pass whatever the field held before.
        instance.areWaterIntakeNotificationsEnabledUseCase = new usecase.AreWaterIntakeNotificationsEnabledUseCase(instance.waterIntakeStore);
    }
}
