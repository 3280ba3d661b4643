package app.conversation3

import app.conversation.ProfessionalConversationItem
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import n3.s1_2
import n3.t1_2
import o3.c_2
import vm.o_2

class TimedConversationPagingSource(
    val conversationManager: ConversationRepository,
    val forceRefresh: Boolean
) : c_2<LocalDateTime, ProfessionalConversationItem>() {

    override fun e(params: s1_2.a_2<LocalDateTime>): o_2<s1_2.b_2<LocalDateTime, ProfessionalConversationItem>> {
        val startSeqNumber = (params as? s1_2.a_2.b_2<*>)?.c as? LocalDateTime
        val endSeqNumber = (params as? s1_2.a_2.a_3<*>)?.c as? LocalDateTime
        // For s1_2.a_2.c_2 params no pagination id is sent, so the load starts without one.
        val paginationId = if (params is s1_2.a_2.c_2<*>) null else params.a

        return conversationManager.getFilteredConversations(forceRefresh, paginationId, endSeqNumber, startSeqNumber)
            .g(ShoppingListLoader(this, params, 0))
    }

    /**
     * The refresh key is the message date of the item at the anchor position, or null.
     */
    override fun b(state: t1_2<LocalDateTime, ProfessionalConversationItem>): LocalDateTime? {
        val item = state.b?.let { state.a(anchorPosition = it) }
        return item?.message?.date?.let { com.google.gson.internal.d_2.B(it) }
    }
}
