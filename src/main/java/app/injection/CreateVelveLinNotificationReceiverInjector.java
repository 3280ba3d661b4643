/*
 * Assembles the dependencies of a CreateVelveLinNotificationReceiver. The notification manager,
 * DAO session and preference helper come from the component. The meal manager, name and choice
 * formatters, choice manager, avatar helper and notification-settings use case are constructed
 * with new on each inject call, from the component's DAO session, context and Retrofit providers.
 * As a result, every receiver gets its own distinct instances of those objects.
 */
package app.injection;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;
import app.di3.MealPlanNotificationsSettings;
import app.di3.ShowMealPlanNotificationsUseCase;
import app.di4.CommonMeasureManager;
import app.factories.DaoFoodProvider;
import app.meal.label.ChoiceFormatter;
import mealcomponentchoice.BelteDorChoiceManager;
import mealname.FormatMealNameUseCase;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class CreateVelveLinNotificationReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public CreateVelveLinNotificationReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver =
            (CreateVelveLinNotificationReceiver) object;
        createVelveLinNotificationReceiver.notificationManager = component.apiClientProvider.get();
        createVelveLinNotificationReceiver.daoSession = component.daoSessionProvider.get();
        // The meal manager pairs a DAO session with a MealService implementation, which Retrofit
        // creates from the component's Retrofit instance on each call.
        createVelveLinNotificationReceiver.mealManager = new app.meal2.MealManagerImpl(
            component.daoSessionProvider.get(),
            component.serviceRetrofitProvider.get().create(co.torravel.nutrium.meal.network.MealService.class)
        );
        createVelveLinNotificationReceiver.formatMealNameUseCase = new FormatMealNameUseCase(
            ApplicationProvider.provideContext(component.applicationModule)
        );
        // The choice formatter gets its own DaoFoodProvider and CommonMeasureManager, each
        // wrapping a separate daoSessionProvider.get() result.
        createVelveLinNotificationReceiver.formatBelteDorChoiceNameUseCase = new ChoiceFormatter(
            ApplicationProvider.provideContext(component.applicationModule),
            new DaoFoodProvider(component.daoSessionProvider.get()),
            new CommonMeasureManager(component.daoSessionProvider.get())
        );
        createVelveLinNotificationReceiver.belteDorChoiceManager =
            new BelteDorChoiceManager(component.daoSessionProvider.get());
        createVelveLinNotificationReceiver.getProfessionalNotificationAvatarUseCase =
            new GetProfessionalNotificationAvatarUseCase(component.contextProvider.get());
        // Combines the preference helper with a MealPlanNotificationsSettings wrapped around the
        // component's notification preferences.
        createVelveLinNotificationReceiver.mealPlanNotificationsUseCase =
            new ShowMealPlanNotificationsUseCase(
                component.createPreferenceHelper(),
                new MealPlanNotificationsSettings(component.notificationPreferencesProvider.get())
            );
    }
}
