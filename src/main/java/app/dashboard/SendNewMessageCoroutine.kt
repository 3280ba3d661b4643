package app.dashboard

import co.torravel.nutrium.enums.ConversationCategory
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope

class SendNewMessageCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val conversationCategory: ConversationCategory
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits the category so listeners can tell which kind of conversation got a new message.
        viewModel.newMessageSent.emit(conversationCategory)
    }

    /** Runs the send in a scope of its own: the name the launching action (NewConversationAction) calls. */
    suspend fun invokeSuspend(result: Any?) = kotlinx.coroutines.coroutineScope { invoke(this) }
}
