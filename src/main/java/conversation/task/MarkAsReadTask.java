/*
 * Marks an unread, non-temporary conversation as read both locally and on the server from a
 * background thread. It returns SKIPPED without doing anything when the conversation is already
 * read or temporary, and otherwise SUCCESS or FAILURE from the request.
 */
package conversation.task;

import android.content.Context;
import android.os.AsyncTask;

import app.conversation.Conversation;
import co.torravel.nutrium.conversation.service.ConversationService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import retrofit.RetrofitError;

import utility.AppEventBroadcaster;

public final class MarkAsReadTask extends AsyncTask {
  public Context context;
  public Conversation conversation;

  public MarkAsReadTask(Context context, Conversation conversation) {
    this.context = context;
    this.conversation = conversation;
  }

  @Override
  public final Object doInBackground(Object[] args) {
    Object[] params = args;
    Integer result = AppEventBroadcaster.SKIPPED;
    Conversation current = this.conversation;
    if (!current.read && !current.isTemporary()) {
      this.conversation.read = true;
      Conversation.deleteConversation(this.context, this.conversation);
      ConversationService conversationService = ServiceGenerator.createService(ConversationService.class, this.context);
      result = AppEventBroadcaster.SUCCESS;
      try {
        conversationService.syncMarkAsRead(this.conversation.conversationId);
      } catch (RetrofitError e) {
        String failedId = this.conversation.conversationId;
        result = AppEventBroadcaster.FAILURE;
      }
      // The read flag and the deleteConversation call are repeated after the request whatever its
      // outcome, so a FAILURE result does not undo the local read state.
      this.conversation.read = true;
      Conversation.deleteConversation(this.context, this.conversation);
    }
    return result;
  }
}
