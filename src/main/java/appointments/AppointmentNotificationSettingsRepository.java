package appointments;

import java.util.List;

import co.torravel.nutrium.util.restclient.response.RestElement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The professional's appointment notification settings: fetches them from the server and, when
 * they differ from the stored ones, syncs the notifications again (auth.DispatchingCallback kind 15
 * runs the check).
 */
public class AppointmentNotificationSettingsRepository {
    /** Fetches the settings as the server lists them. */
    public interface Api {
        Single<List<RestElement<?, ?>>> fetch();
    }

    /** Syncs the appointment notifications with the current settings. */
    public interface NotificationsSync {
        Completable sync();
    }

    public final Api api;
    public final NotificationsSync notificationsSync;

    public AppointmentNotificationSettingsRepository(Api api, NotificationsSync notificationsSync) {
        this.api = api;
        this.notificationsSync = notificationsSync;
    }
}
