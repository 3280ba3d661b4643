/*
 * Sends one message to the server in the background, stores the server's copy locally and
 * broadcasts the outcome. The request depends on two things: whether the conversation is
 * temporary, in which case it is created together with its message, and whether the user is a
 * patient or a professional, which picks the endpoint and request shape. Every branch then saves
 * the local records together with the previous local ids, on failure as well as success.
 * Professional branches cast the context to ConversationActivity, so the task must be built with
 * that activity.
 */
package app.messagesync;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.conversation.Conversation;
import app.conversation.ConversationPresenter;
import app.messages.MessageAttachmentHandler;
import app.messages.MessageEntity;

import auth.AccountSessionManager;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.conversation.network.ConversationAttributes;
import co.torravel.nutrium.conversation.network.ConversationRequest;
import co.torravel.nutrium.conversation.network.ConversationResponse;
import co.torravel.nutrium.conversation.service.ConversationService;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.message.network.MessageAttributes;
import co.torravel.nutrium.message.network.MessageRequest;
import co.torravel.nutrium.message.network.MessageResponse;
import co.torravel.nutrium.util.restclient.ServiceGenerator;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit.RetrofitError;
import retrofit.mime.MultipartTypedOutput;

import utility.AppEventBroadcaster;

public final class SyncMessageTask extends AsyncTask {
   public Context context;
   public Conversation conversation;
   public MessageEntity message;
   public final UserType userType;

   /**
    * Sends the conversation's last message item.
    */
   public SyncMessageTask(Context context, Conversation conversation, UserType userType) {
      this.context = context;
      this.conversation = conversation;
      this.message = (new ConversationPresenter(context, conversation)).getLastMessageItem().message;
      this.userType = userType;
   }

   /**
    * The conversation is the one returned by getAttachmentEntity on the handler's message, taken
    * through a ConversationPresenter.
    */
   public SyncMessageTask(Context context, MessageEntity message, UserType userType) {
      this.context = context;
      this.message = message;
      MessageAttachmentHandler handler = new MessageAttachmentHandler(context, message);
      Conversation messageConversation = handler.message.getAttachmentEntity();
      Context handlerContext = handler.context;
      this.conversation = (new ConversationPresenter(handlerContext, messageConversation)).conversation;
      this.userType = userType;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      // Each branch starts at RESULT_SUCCESS and switches to RESULT_ERROR when a RetrofitError is
      // caught.
      Integer resultCode;
      // a temporary conversation is created on the server together with its message
      if (this.conversation.isTemporary()) {
         if (UserType.PATIENT == this.userType) {
            ConversationService service = ServiceGenerator.createService(ConversationService.class, this.context);
            resultCode = AppEventBroadcaster.RESULT_SUCCESS;
            Conversation current = this.conversation;
            // The conversation's subject and category go with the message body; intValue unboxes
            // the category, so it must be non-null.
            ConversationAttributes attributes = new ConversationAttributes(current.subject, this.message.body, current.getCategoryId().intValue());
            MessageAttachmentHandler handler = new MessageAttachmentHandler(this.context, this.message);
            // Both previous ids stay null unless the request succeeds, so a failed send saves the
            // local records with null ids.
            String previousMessageId = null;
            String previousConversationId;

            try {
               RestResponse response;
               // With an attachment the attributes are sent as a part map beside the file,
               // otherwise as a plain body.
               if (this.message.hasAttachment()) {
                  response = service.syncPostConversation(attributes.getPartMap(), handler.getAttachmentFile());
               } else {
                  response = service.syncPostConversation(attributes);
               }

               // The previous ids are captured before the fields are overwritten with the server's
               // conversation and its last message.
               previousConversationId = this.conversation.conversationId;

               try {
                  previousMessageId = this.message.localId;
                  this.conversation = (Conversation)((RestElement)response.getData()).getModel(Conversation.class);
                  this.message = (MessageEntity)((ConversationAttributes)((RestElement)response.getData()).getAttributes()).getLastMessage().getModel(MessageEntity.class);
               } catch (RetrofitError e) {
                  resultCode = AppEventBroadcaster.RESULT_ERROR;
               }
            } catch (RetrofitError e) {
               previousConversationId = null;
               resultCode = AppEventBroadcaster.RESULT_ERROR;
            }

            Context saveContext = this.context;
            Conversation saved = this.conversation;
            Conversation.saveWithMessage(saveContext, saved, this.message, previousConversationId, previousMessageId);
            this.conversation = saved;
         } else {
            ConversationService service = ServiceGenerator.createService(ConversationService.class, this.context);
            resultCode = AppEventBroadcaster.RESULT_SUCCESS;
            // The professional id comes from the signed-in profile, reached through the
            // ConversationActivity's application.
            Long professionalId = AccountSessionManager.getInstance((Application)((ConversationActivity)this.context).getApplication()).loadProfile().professionalId;
            Long patientId = this.message.getAttachmentEntity().patientId;
            Conversation current = this.conversation;
            // Labels and ids are passed in pairs, professional first and patient second.
            ConversationRequest request = new ConversationRequest(current.subject, current.getCategoryId(), this.message.body, false, SenderType.PROFESSIONAL.getLabel(), professionalId, SenderType.PATIENT.getLabel(), patientId);
            MessageAttachmentHandler handler = new MessageAttachmentHandler(this.context, this.message);
            String previousMessageId = null;
            String previousConversationId;

            try {
               MultipartTypedOutput output = request.toMultipart();
               if (this.message.hasAttachment()) {
                  // The file is added to the multipart body built from the request as a part named
                  // attachment.
                  output.addPart("attachment", handler.getAttachmentFile());
               }

               ConversationResponse response = service.syncPostProfessionalConversation(output).getConversation();
               previousConversationId = this.conversation.conversationId;

               try {
                  previousMessageId = this.message.localId;
                  // The local conversation and message are rebuilt from the response's
                  // conversation and its last message.
                  this.conversation = new Conversation(response);
                  this.message = new MessageEntity(response.getLastMessage());
               } catch (RetrofitError e) {
                  resultCode = AppEventBroadcaster.RESULT_ERROR;
               }
            } catch (RetrofitError e) {
               previousConversationId = null;
               resultCode = AppEventBroadcaster.RESULT_ERROR;
            }

            Context saveContext = this.context;
            Conversation saved = this.conversation;
            Conversation.saveWithMessage(saveContext, saved, this.message, previousConversationId, previousMessageId);
            this.conversation = saved;
         }
      } else {
         if (UserType.PATIENT == this.userType) {
            ConversationService service = ServiceGenerator.createService(ConversationService.class, this.context);
            resultCode = AppEventBroadcaster.RESULT_SUCCESS;
            // An existing conversation needs only the message body.
            MessageAttributes attributes = new MessageAttributes(this.message.body);
            MessageAttachmentHandler handler = new MessageAttachmentHandler(this.context, this.message);
            String previousMessageId = null;

            try {
               RestResponse response;
               if (this.message.hasAttachment()) {
                  // remoteId holds the conversation id and picks the conversation to post to.
                  response = service.syncPostMessage(this.message.remoteId, handler.getAttachmentFile());
               } else {
                  response = service.syncPostMessage(this.message.remoteId, attributes);
               }

               previousMessageId = this.message.localId;
               this.message = (MessageEntity)((RestElement)response.getData()).getModel(MessageEntity.class);
               // Setting remoteId back to the conversation id keeps the stored message findable by
               // findByConversationId, as DeleteMessageTask uses it.
               this.message.remoteId = this.conversation.conversationId;
            } catch (RetrofitError e) {
               resultCode = AppEventBroadcaster.RESULT_ERROR;
            }

            Context saveContext = this.context;
            MessageEntity saved = this.message;
            // After a failure previousMessageId is null and the unsent local message is saved as
            // it was.
            MessageEntity.save(saveContext, saved, previousMessageId);
            this.message = saved;
         } else {
            ConversationService service = ServiceGenerator.createService(ConversationService.class, this.context);
            resultCode = AppEventBroadcaster.RESULT_SUCCESS;
            Long professionalId = AccountSessionManager.getInstance((Application)((ConversationActivity)this.context).getApplication()).loadProfile().professionalId;
            Long patientId = this.message.getAttachmentEntity().patientId;
            MessageAttachmentHandler handler = new MessageAttachmentHandler(this.context, this.message);
            MessageRequest request = new MessageRequest(this.message.body, SenderType.PROFESSIONAL.getLabel(), professionalId, SenderType.PATIENT.getLabel(), patientId);
            String previousMessageId = null;

            try {
               MultipartTypedOutput output = request.toMultipart();
               if (this.message.hasAttachment()) {
                  output.addPart("attachment", handler.getAttachmentFile());
               }

               MessageResponse response = service.syncPostProfessionalMessage(this.message.remoteId, output).getMessage();
               previousMessageId = this.message.localId;
               this.message = new MessageEntity(response);
               this.message.remoteId = this.conversation.conversationId;
            } catch (RetrofitError e) {
               resultCode = AppEventBroadcaster.RESULT_ERROR;
            }

            Context saveContext = this.context;
            MessageEntity saved = this.message;
            MessageEntity.save(saveContext, saved, previousMessageId);
            this.message = saved;
         }
      }

      // After a temporary conversation syncs, the id sent here is the server's id, not the
      // temporary one.
      Intent intent = new Intent("task.message.sync");
      intent.putExtra("service.result_code", resultCode);
      intent.putExtra("parcelable.conversation.id", this.conversation.conversationId);
      LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
      return null;
   }
}
