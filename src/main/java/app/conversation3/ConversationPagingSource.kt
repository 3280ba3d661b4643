package app.conversation3

import app.conversation.PatientConversationPair
import app.conversation2.ConversationRepository
import app.dispatch2.ModalFunction
import java.time.LocalDateTime
import n3.s1_2
import n3.t1_2
import o3.c_2
import vm.o_2

class ConversationPagingSource(
    val conversationManager: ConversationRepository
) : c_2<LocalDateTime, PatientConversationPair>() {

    override fun e(params: s1_2.a_2<LocalDateTime>): o_2<s1_2.b_2<LocalDateTime, PatientConversationPair>> {
        // Only one of these keys is set, depending on the load direction; the other stays null.
        val startSeqNumber = (params as? s1_2.a_2.b_2<*>)?.c as? LocalDateTime
        val endSeqNumber = (params as? s1_2.a_2.a_3<*>)?.c as? LocalDateTime

        return conversationManager.getConversationSummaries(params.a, endSeqNumber, startSeqNumber)
            .g(ModalFunction(this, params, 1))
    }

    /**
     * The refresh key is the message date of the item at the anchor position. It is null when
     * there is no anchor or the item has no message date.
     */
    override fun b(state: t1_2<LocalDateTime, PatientConversationPair>): LocalDateTime? {
        val item = state.b?.let { state.a(anchorPosition = it) }
        return item?.message?.date?.let { com.google.gson.internal.d_2.B(it) }
    }
}
