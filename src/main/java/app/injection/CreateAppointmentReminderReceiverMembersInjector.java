package app.injection;

import app.dao.DaoRepository;
import app.time.TimeProvider;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of CreateAppointmentReminderNotificationReceiver. Several fields get objects
 * built here rather than pulled from a provider.
 */
public final class CreateAppointmentReminderReceiverMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public CreateAppointmentReminderReceiverMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        CreateAppointmentReminderNotificationReceiver createAppointmentReminderNotificationReceiver = (CreateAppointmentReminderNotificationReceiver) obj;
        // notificationBuilder comes from createSchedulerHelper; the field name and the helper name
        // differ.
        createAppointmentReminderNotificationReceiver.notificationBuilder = AppComponent.createSchedulerHelper(this.component);
        // A new DaoRepository is built per injection, wrapping the session from
        // daoSessionProvider.
        createAppointmentReminderNotificationReceiver.appointmentRepository = new DaoRepository(this.component.daoSessionProvider.get());
        // timeProvider is also built per injection, around a second get of daoSessionProvider.
        createAppointmentReminderNotificationReceiver.timeProvider = new TimeProvider(this.component.daoSessionProvider.get());
        createAppointmentReminderNotificationReceiver.notificationRepository = this.component.repositoryProvider.get();
        createAppointmentReminderNotificationReceiver.areNotificationsEnabledUseCase = this.component.createPreferenceHelper();
        createAppointmentReminderNotificationReceiver.notificationManager = this.component.notificationManagerProvider.get();
        // notificationIdProvider comes from createConversationHelper, which the videoconference
        // receiver uses as its timeProvider instead.
        createAppointmentReminderNotificationReceiver.notificationIdProvider = AppComponent.createConversationHelper(this.component);
    }
}
