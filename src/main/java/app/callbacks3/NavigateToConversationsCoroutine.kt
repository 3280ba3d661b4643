/*
 * Requests the conversations screen by emitting Unit on navigateToConversationsEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.navigateToConversations() {
    navigateToConversationsEvents.emit(Unit)
}
