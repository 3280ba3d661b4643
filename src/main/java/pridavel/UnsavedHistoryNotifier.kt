package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel

class UnsavedHistoryNotifier(
    private val viewModel: PridaVelViewModel,
) {
    /**
     * Suspends until the dialog-action flow accepts the event.
     */
    suspend operator fun invoke() =
        viewModel._unsavedHistoryDialogActions.emit(Unit)
}
