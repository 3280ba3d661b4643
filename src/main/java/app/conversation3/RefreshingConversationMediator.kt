package app.conversation3

import app.conversation.ProfessionalConversationItem
import app.conversation2.ConversationRepository
import hn.n_2
import hn.q_2
import java.time.LocalDateTime
import n3.h0_2
import n3.t1_2
import n3.u1_2
import o3.d_2
import result.mappers.ResultMapper
import vm.o_2

class RefreshingConversationMediator(
    val conversationManager: ConversationRepository
) : d_2<LocalDateTime, ProfessionalConversationItem>() {

    var items: ArrayList<ProfessionalConversationItem> = ArrayList()

    var refreshed: Boolean = false
    var lastRefreshTime: LocalDateTime? = null
    var fullRefreshTime: LocalDateTime? = null

    /**
     * REFRESH loads with state.c.d and readBefore set. APPEND continues from the message date of
     * the last loaded item, or from null when that item has no date.
     */
    override fun d(loadType: h0_2, state: t1_2<LocalDateTime, ProfessionalConversationItem>): o_2<u1_2.b_2> {
        return when (loadType) {
            h0_2.REFRESH -> {
                fetchMessages(professionalConversationMediator = this, id = state.c.d, readBefore = true)
            }
            h0_2.APPEND -> {
                val lastSeqNumber = state.b()?.message?.date?.let { com.google.gson.internal.d_2.B(it) }
                fetchMessages(professionalConversationMediator = this, id = state.c.a, lastSeqNumber = lastSeqNumber)
            }
            else -> o_2.o(u1_2.b_2.b_3(true))
        }
    }

    // Skips the initial refresh when the matching list was loaded within the last 15 minutes
    override fun c(): o_2<u1_2.a_2> {
        // After a full refresh, fullRefreshTime decides; before one, lastRefreshTime does. A null
        // time always launches the refresh. For example, a time 10 minutes ago skips the refresh,
        // and one 20 minutes ago launches it.
        return if ((refreshed && fullRefreshTime?.isAfter(LocalDateTime.now().minusMinutes(15))
                ?: false)
            || (!refreshed && lastRefreshTime?.isAfter(LocalDateTime.now().minusMinutes(15)) ?: false)
        ) o_2.o(u1_2.a_2.SKIP_INITIAL_REFRESH)
        else o_2.o(u1_2.a_2.LAUNCH_INITIAL_REFRESH)
    }

    companion object {
        fun fetchMessages(
            professionalConversationMediator: RefreshingConversationMediator,
            id: Int,
            readBefore: Boolean = false,
            lastSeqNumber: LocalDateTime? = null
        ): o_2<u1_2.b_2> {
            // The refreshed flag is read when the call is built. Request errors pass through the
            // retrofit error mapper.
            return q_2(
                n_2(
                    professionalConversationMediator
                        .conversationManager.getProfessionalConversations(professionalConversationMediator.refreshed, id, readBefore, lastSeqNumber),
                    StateUpdateFunction(readBefore, professionalConversationMediator)
                ),
                ResultMapper.retrofitErrorMapper
            )
        }
    }
}
