/*
 * Declares the Retrofit endpoints for conversations, each returning an RxJava Single. A Single
 * emits the parsed body, or an error when the call fails. Patients list their conversations from
 * one route. Professionals page through a general index filtered by archive state. Either side can
 * archive, unarchive or mark a conversation as read, using PUT requests that ask for JSON. Most
 * paths come from the Routes constants, while markAsRead has its path written inline.
 */
package co.torravel.nutrium.conversation.network

import co.torravel.nutrium.util.restclient.response.RestElement
import co.torravel.nutrium.util.restclient.response.RestResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationService {

    /**
     * Takes no parameters and returns all patient conversations wrapped in RestResponse elements.
     */
    @GET(ConversationService.Routes.PUBLIC_API_CONVERSATIONS)
    fun getPatientConversations(): Single<RestResponse<List<RestElement<ConversationAttributes, ConversationRelationships>>>>

    @GET(ConversationService.Routes.PUBLIC_API_CONVERSATIONS_GENERAL_INDEX)
    fun professionalConversations(
        @Query("archived") archived: Boolean,
        @Query("limit") limit: Int,
        @Query("before") before: String? = null,
    ): Single<ConversationsResponse>

    @Headers("Accept: application/json")
    @PUT(ConversationService.Routes.PUBLIC_API_CONVERSATION_ARCHIVE)
    fun archiveConversation(@Path("conversation") conversationId: String): Single<SingleConversationResponse>

    @Headers("Accept: application/json")
    @PUT(ConversationService.Routes.PUBLIC_API_CONVERSATION_UNARCHIVE)
    fun unarchiveConversation(@Path("conversation") conversationId: String): Single<SingleConversationResponse>

    @Headers("Accept: application/json")
    @PUT("/v2/conversations/{conversation}/mark_as_read")
    fun markAsRead(@Path("conversation") conversationId: String): Single<RestResponse<RestElement<ConversationAttributes, ConversationRelationships>>>

    /**
     * The values must be const because annotation arguments must be compile-time constants.
     */
    companion object Routes {
        const val PUBLIC_API_CONVERSATIONS = "/v2/conversations"
        const val PUBLIC_API_CONVERSATIONS_GENERAL_INDEX = "/v2/conversations/general_index"
        const val PUBLIC_API_CONVERSATION_ARCHIVE = "/v2/conversations/{conversation}/archive"
        const val PUBLIC_API_CONVERSATION_UNARCHIVE = "/v2/conversations/{conversation}/unarchive"
    }
}
