/*
 * Declares the Retrofit HTTP API for conversations and their messages under /v2/conversations.
 * Endpoints whose paths contain general_ return dedicated wrapper types such as
 * ConversationsResponse and MessagesResponse; most of the others return RestResponse wrapping
 * RestElement attribute/relationship pairs, and archive and unarchive return ConversationResponse.
 * Methods with a plain return type block the calling thread until the response is parsed. The two
 * Observable methods send nothing until subscribed. Creating conversations and posting messages
 * each come in a JSON-body variant and a multipart variant.
 */
package co.torravel.nutrium.conversation.service;

import co.torravel.nutrium.conversation.network.ConversationAttributes;
import co.torravel.nutrium.conversation.network.ConversationRelationships;
import co.torravel.nutrium.conversation.network.ConversationResponse;
import co.torravel.nutrium.conversation.network.ConversationsResponse;
import co.torravel.nutrium.conversation.network.SingleConversationResponse;
import co.torravel.nutrium.message.network.MessageAttributes;
import co.torravel.nutrium.message.network.MessageRelationships;
import co.torravel.nutrium.message.network.MessagesResponse;
import co.torravel.nutrium.message.network.PostMessageResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface ConversationService {

  /**
   * Sends nothing until the Observable is subscribed. The archived flag and the paging and
   * time-window values go out as query parameters; page is a primitive int so it always carries a
   * value, while the boxed parameters can be null.
   */
  @GET("/v2/conversations/general_index")
  @Headers("Accept: application/json")
  Observable<ConversationsResponse> syncGetProfessionalConversations(
      @Query("archived") final Boolean archived,
      @Query("page") final int page,
      @Query("before") final String before,
      @Query("since") final String since,
      @Query("limit") final Integer limit
  );

  /**
   * Same endpoint with no query parameters, run synchronously on the calling thread.
   */
  @GET("/v2/conversations/general_index")
  @Headers("Accept: application/json")
  ConversationsResponse syncGetProfessionalConversations();

  /**
   * The caller builds the whole multipart body, so this interface fixes no part names.
   */
  @POST("/v2/conversations/general_create")
  @Headers("Accept: application/json")
  SingleConversationResponse syncPostProfessionalConversation(
      @Body MultipartTypedOutput top
  );

  /**
   * The conversation id fills the {conversation} path segment; the path itself names marking as
   * read, so this GET is not a plain read.
   */
  @GET("/v2/conversations/{conversation}/messages/general_index_and_mark_as_read")
  @Headers("Accept: application/json")
  MessagesResponse syncGetProfessionalMessages(
      @Path("conversation") final String conversationId
  );

  /**
   * Posts a caller-built multipart body to the same path that postMessage uses with a JSON body.
   */
  @POST("/v2/conversations/{conversation}/messages/general_create")
  @Headers("Accept: application/json")
  PostMessageResponse syncPostProfessionalMessage(
      @Path("conversation") final String conversationId,
      @Body MultipartTypedOutput top
  );

  /**
   * JSON variant: the attributes object is serialized as the request body.
   */
  @Headers("Accept: application/json")
  @POST("/v2/conversations")
  RestResponse<RestElement<ConversationAttributes, ConversationRelationships>> syncPostConversation(
      @Body final ConversationAttributes newConversation
  );

  /**
   * Multipart variant: each map entry becomes its own text part, alongside a file part named
   * attachment.
   */
  @Multipart
  @POST("/v2/conversations")
  RestResponse<RestElement<ConversationAttributes, ConversationRelationships>> syncPostConversation(
      @PartMap final Map<String, String> fieldMap,
      @Part("attachment") final TypedFile attachment
  );

  /**
   * Returns every conversation in one list and takes no paging parameters.
   */
  @GET("/v2/conversations")
  @Headers("Accept: application/json")
  RestResponse<List<RestElement<ConversationAttributes, ConversationRelationships>>> syncGetConversations(
  );

  /**
   * RestResponse counterpart of syncGetProfessionalMessages, using the non-general
   * index_and_mark_as_read path.
   */
  @GET("/v2/conversations/{conversation}/messages/index_and_mark_as_read")
  @Headers("Accept: application/json")
  RestResponse<List<RestElement<MessageAttributes, MessageRelationships>>> syncGetMessages(
      @Path("conversation") final String conversationId
  );

  @Headers("Accept: application/json")
  @POST("/v2/conversations/{conversation}/messages")
  RestResponse<RestElement<MessageAttributes, MessageRelationships>> syncPostMessage(
      @Path("conversation") final String conversationId,
      @Body MessageAttributes newMessage
  );

  /**
   * Sends only the attachment file part, with no text fields.
   */
  @Multipart
  @POST("/v2/conversations/{conversation}/messages")
  RestResponse<RestElement<MessageAttributes, MessageRelationships>> syncPostMessage(
      @Path("conversation") final String conversationId,
      @Part("attachment") TypedFile attachment
  );

  /**
   * Uses PATCH and returns the updated conversation element.
   */
  @Headers("Accept: application/json")
  @PATCH("/v2/conversations/{conversation}/mark_as_read")
  RestResponse<RestElement<ConversationAttributes, ConversationRelationships>> syncMarkAsRead(
      @Path("conversation") final String conversationId
  );

  /**
   * Both path segments are required: id selects the conversation and messageId the message within
   * it.
   */
  @Headers("Accept: application/json")
  @POST("/v2/conversations/{conversation}/messages/{message}/confirm_delivery")
  RestResponse<RestElement<MessageAttributes, MessageRelationships>> syncPostConfirmMessageDelivery(
      @Path("conversation") final String id,
      @Path("message") final String messageId
  );

  /**
   * Archive and unarchive are both PATCH calls that return ConversationResponse.
   */
  @Headers("Accept: application/json")
  @PATCH("/v2/conversations/{conversation}/archive")
  ConversationResponse syncArchiveConversation(
      @Path("conversation") final String conversationId
  );

  @Headers("Accept: application/json")
  @PATCH("/v2/conversations/{conversation}/unarchive")
  ConversationResponse syncUnarchiveConversation(
      @Path("conversation") final String conversationId
  );

  /**
   * The only asynchronous message post: the request runs when the Observable is subscribed, and
   * the message is sent as JSON.
   */
  @Headers("Accept: application/json")
  @POST("/v2/conversations/{conversation}/messages/general_create")
  Observable<RestResponse<RestElement<MessageAttributes, MessageRelationships>>> postMessage(
      @Path("conversation") final String conversationId,
      @Body MessageAttributes message
  );
}
