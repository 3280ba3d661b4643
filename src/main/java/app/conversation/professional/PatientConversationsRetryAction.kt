/*
 * Retry callback that calls the view model's pagingSource factory and returns whatever it
 * produces.
 */
package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel

class PatientConversationsRetryAction(
    private val viewModel: PatientConversationsViewModel,
) : Function0<Any> {
    override fun invoke(): Any = viewModel.pagingSourceFactory.pagingSource()
}
