/*
 * Wires a CreatePrivaVexReminderNotificationReceiver. The patient store and API client come from
 * component providers, while a PrivaVexNotificationDependencies and an avatar helper are assembled
 * from component helpers on every inject call.
 */
package app.injection;

import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;

import app.diary.PrivaVexNotificationDependencies;

import dagger.android.AndroidInjector;

public final class CreatePrivaVexReminderNotificationReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public CreatePrivaVexReminderNotificationReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        CreatePrivaVexReminderNotificationReceiver findReminderWorker = (CreatePrivaVexReminderNotificationReceiver) object;
        // patientStore and the last PrivaVexNotificationDependencies argument each make their own
        // patientManagerProvider.get() call, so whether they share an instance depends on that
        // provider.
        findReminderWorker.patientStore = component.patientManagerProvider.get();
        findReminderWorker.apiClient = component.apiClientProvider.get();
        // Argument order must match the PrivaVexNotificationDependencies constructor.
        findReminderWorker.showPrivaVexReminderNotificationUseCase = new PrivaVexNotificationDependencies(
            component.createPreferenceHelper(),
            component.privaVexManagerProvider.get(),
            AppComponent.createSyncHelper(component),
            component.mealPlanVersionManagerProvider.get(),
            component.createEventSource(),
            component.patientManagerProvider.get()
        );
        // The avatar helper comes from the static AppComponent.createConversationHelper, which is
        // handed the component explicitly.
        findReminderWorker.getProfessionalNotificationAvatarUseCase = AppComponent.createConversationHelper(component);
    }
}
