package app.waterintake.coroutine

import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel

class NotifyStatusUpdatedCoroutine(private val viewModel: DisableWaterIntakeNotificationsViewModel) {
    suspend fun run() {
        // Only a close event is emitted; no status update is sent, so no status toast is shown.
        viewModel.mutableCloseEvents.emit(Unit)
    }
}
