package co.torravel.nutrium.preference.ui

import co.torravel.nutrium.base.BaseViewModel
import app.providers.ReloadProfessionalNotificationsUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Holds only the professional notifications reload dependency and keeps no UI state.
 */
class ProfessionalPreferencesViewModel(
    private val reloadProfessionalNotificationsUseCase: ReloadProfessionalNotificationsUseCase,
) : BaseViewModel()
{

    /**
     * The notifications settings as the switch callback reads them (repository.api.update()):
     * turning the notifications on schedules the professional's appointment reminders again.
     */
    @JvmField
    val repository: NotificationsRepository = NotificationsRepository(NotificationsApi(reloadProfessionalNotificationsUseCase))

    class NotificationsRepository(@JvmField val api: NotificationsApi)

    class NotificationsApi(private val reloadUseCase: ReloadProfessionalNotificationsUseCase) {
        fun update(): Completable = reloadUseCase.execute()
    }
}
