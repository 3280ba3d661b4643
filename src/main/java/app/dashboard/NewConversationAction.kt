/*
 * Action for one conversation category. It logs a "new_conversation" event, then launches
 * SendNewMessageCoroutine in the view model's scope without waiting for it.
 */
package app.dashboard

import co.torravel.nutrium.enums.ConversationCategory
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class NewConversationAction(
    private val this_: PatientDashboardWidgetsFragment,
    private val categoryWithIndex: IndexedValue<out ConversationCategory>
) : () -> Unit {
    override fun invoke() {
        this_.viewModel.logEvent("new_conversation")
        // Only the category value is passed on; the index of the IndexedValue is ignored.
        val continuation = SendNewMessageCoroutine(this_.viewModel, categoryWithIndex.value)
        this_.viewModel.viewModelScope.launch(block = { continuation.invokeSuspend(Unit) })
    }
}
