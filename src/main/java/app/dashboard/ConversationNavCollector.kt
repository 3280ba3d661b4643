/*
 * Turns each conversation category from the fragment's view model into navigation. collect() hands
 * the flow an emitter, and for every value the emitter closes the floating menu and then starts
 * the conversation screen, with the floating button as its source.
 */
package app.dashboard

import co.torravel.nutrium.conversation.view.ConversationActivity
import co.torravel.nutrium.enums.ConversationCategory
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

// Opens the conversation screen for the emitted category.
class ConversationNavCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun collect() {
        fragment.viewModel.conversationCategories.collect(ConversationEmitter(fragment))
    }

    class ConversationEmitter(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<ConversationCategory> {
        override suspend fun emit(value: ConversationCategory) {
            PatientDashboardWidgetsFragment.closeFloatingMenu(fragment)
            // requireContext() throws while the fragment is detached, so values must arrive while
            // it is attached.
            fragment.startActivity(
                ConversationActivity.newIntent(
                    fragment.requireContext(),
                    value,
                    "patient_floating_button"
                )
            )
        }
    }
}
