/*
 * Paging source factory that sets the refresh flag on the view model's source factory and then
 * asks it for a new source. The Pager calls it again after each invalidation, and every call
 * applies the same flag again.
 */
package app.conversation.professional

import androidx.paging.PagingSource
import app.conversation.ProfessionalConversationItem
import java.time.LocalDateTime
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel

class ProfessionalPagingInvalidate(
    private val viewModel: ProfessionalConversationsViewModel,
    private val refreshCache: Boolean,
) : Function0<PagingSource<LocalDateTime, ProfessionalConversationItem>> {
    override fun invoke(): PagingSource<LocalDateTime, ProfessionalConversationItem> =
        viewModel.pagingSourceFactory.apply { refreshed = refreshCache }.pager()
}
