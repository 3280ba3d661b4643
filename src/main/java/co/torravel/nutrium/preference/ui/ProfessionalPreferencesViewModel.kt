package co.torravel.nutrium.preference.ui

import co.torravel.nutrium.base.BaseViewModel
import app.providers.ReloadProfessionalNotificationsUseCase

/**
 * Holds only the professional notifications reload dependency and keeps no UI state.
 */
class ProfessionalPreferencesViewModel(
    private val reloadProfessionalNotificationsUseCase: ReloadProfessionalNotificationsUseCase,
) : BaseViewModel()
