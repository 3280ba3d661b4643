package app.injection;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import app.callbacks4.BelteDorRepositoryImpl;
import app.di3.MealPlanNotificationsSettings;
import app.di3.ShowMealPlanNotificationsUseCase;
import app.di4.CommonMeasureManager;
import app.factories.DaoFoodProvider;
import app.meal.label.ChoiceFormatter;
import reminders.ReminderHelper;
import privavex.task.PrivaVexReminderManager;
import mealreminders.ReminderSettings;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

/**
 * Fills every dependency of the meal reminder receiver; several are built new on each call rather
 * than taken from providers.
 */
public final class CreateVelveLinNotificationReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public CreateVelveLinNotificationReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver =
            (CreateVelveLinNotificationReceiver) object;
        createVelveLinNotificationReceiver.apiClient = component.apiClientProvider.get();
        // createEventSource is called again for the ReminderHelper below, so the two may be
        // separate instances.
        createVelveLinNotificationReceiver.eventSource = component.createEventSource();
        createVelveLinNotificationReceiver.reminderHelper = new ReminderHelper(
            component.createEventSource(),
            ApplicationProvider.provideContext(component.applicationModule)
        );
        createVelveLinNotificationReceiver.patientManager = component.patientManagerProvider.get();
        // Each of the formatter's collaborators calls contextProvider.get() on its own; they share
        // one context only if that provider returns the same instance.
        createVelveLinNotificationReceiver.choiceFormatter = new ChoiceFormatter(
            ApplicationProvider.provideContext(component.applicationModule),
            new DaoFoodProvider(component.daoSessionProvider.get()),
            new CommonMeasureManager(component.daoSessionProvider.get())
        );
        createVelveLinNotificationReceiver.belteDorRepository =
            new BelteDorRepositoryImpl(component.daoSessionProvider.get());
        createVelveLinNotificationReceiver.reminderSettings = new ReminderSettings(
            component.contextProvider.get()
        );
        // Argument order must match the PrivaVexReminderManager constructor.
        createVelveLinNotificationReceiver.privaVexReminderManager = new PrivaVexReminderManager(
            component.privaVexManagerProvider.get(),
            AppComponent.createSyncHelper(component),
            component.patientManagerProvider.get(),
            component.mealPreferencesProvider.get(),
            component.mealPlanVersionManagerProvider.get()
        );
        // The use case wraps the preference helper and a settings object built on the notification
        // preferences.
        createVelveLinNotificationReceiver.mealPlanNotificationsUseCase =
            new ShowMealPlanNotificationsUseCase(
                component.createPreferenceHelper(),
                new MealPlanNotificationsSettings(component.notificationPreferencesProvider.get())
            );
        createVelveLinNotificationReceiver.conversationHelper = AppComponent.createConversationHelper(component);
    }
}
