package app.conversation3

import app.conversation.PatientConversationPair
import app.conversation2.ConversationRepository
import app.dispatch2.OperatorDispatcher
import java.time.LocalDateTime
import n3.h0_2
import n3.t1_2
import n3.u1_2
import o3.d_2
import vm.o_2

class ConversationRemoteMediator(
    val conversationManager: ConversationRepository
) : d_2<LocalDateTime, PatientConversationPair>() {

    var items: ArrayList<PatientConversationPair> = ArrayList()
    var refreshed = false

    /**
     * Only REFRESH fetches from the repository. Other load types report the end of pagination at
     * once.
     */
    override fun d(
        loadType: h0_2,
        state: t1_2<LocalDateTime, PatientConversationPair>
    ): o_2<u1_2.b_2> {
        return when (loadType) {
            h0_2.REFRESH -> {
                conversationManager.loadPatientConversations()
                    .p(DelegatingCallback(this, 0))
                    .s(OperatorDispatcher.MODE_1)
            }
            else -> o_2.o(u1_2.b_2.b_3(true))
        }
    }

    /**
     * Once refreshed is true, later starts skip the initial refresh.
     */
    override fun c(): o_2<u1_2.a_2> =
        if (refreshed) o_2.o(u1_2.a_2.SKIP_INITIAL_REFRESH)
        else o_2.o(u1_2.a_2.LAUNCH_INITIAL_REFRESH)
}
