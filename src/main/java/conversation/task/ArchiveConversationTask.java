/*
 * Archives or unarchives one conversation on the server from a background thread, then updates the
 * conversation list on the main thread. doInBackground uses isToArchive to choose the archive or
 * unarchive call. Only when that call succeeds does it set the archived flag and pass the
 * conversation to Conversation.deleteConversation. It returns SUCCESS or FAILURE, which
 * onPostExecute uses either to remove the row from the host's adapter or, when the failure was a
 * network error, to show a toast. The networkError field carries that detail from the background
 * thread to onPostExecute.
 */
package conversation.task;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.conversation.Conversation;
import base.BaseActivity;
import app.patient.ui.ConversationsFragment;
import co.torravel.ikarian.R;
import co.torravel.nutrium.conversation.service.ConversationService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import java.util.Objects;

import retrofit.RetrofitError;

import utility.AppEventBroadcaster;

public final class ArchiveConversationTask extends AsyncTask {
  public Application application;
  public Conversation conversation;
  public ConversationHost host;
  public boolean isToArchive;
  /**
   * Set only when the request fails with a RetrofitError of kind NETWORK; any other failure leaves
   * it false, so onPostExecute shows no message.
   */
  public boolean networkError;

  @Override
  public final void onPostExecute(Object obj) {
    Integer result = (Integer) obj;
    if (AppEventBroadcaster.SUCCESS.equals(result)) {
      // The host must be a ConversationsFragment; any other ConversationHost fails this cast.
      ConversationsFragment conversationsFragment = (ConversationsFragment) this.host;
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) conversationsFragment.recyclerView.getLayoutManager();
      int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
      int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
      ConversationsFragment.ConversationsAdapter adapter = conversationsFragment.adapter;
      if (adapter.conversations.contains(this.conversation)) {
        int indexOf = adapter.conversations.indexOf(this.conversation);
        adapter.conversations.remove(this.conversation);
        // The last visible position is read before the removal and getItemCount after it, so if
        // positions 0 to 3 were visible and the count is now 3, the whole adapter is refreshed
        // instead of animating one removal.
        if (findFirstVisibleItemPosition == 0 && findLastVisibleItemPosition == adapter.getItemCount()) {
          adapter.notifyDataSetChanged();
        } else {
          adapter.notifyItemRemoved(indexOf);
        }
        // An emptied list gets one placeholder row inserted at position 0.
        if (adapter.conversations.isEmpty()) {
          adapter.placeholderCount++;
          adapter.notifyItemInserted(0);
        }
      }
    } else if (this.networkError) {
      BaseActivity activity = (BaseActivity) ((ConversationsFragment) this.host).getActivity();
      Objects.requireNonNull(activity);
      Toast.makeText(activity, R.string.error_network, Toast.LENGTH_SHORT).show();
    }
  }

  public interface ConversationHost {
  }

  public ArchiveConversationTask(Application application, Conversation conversation, ConversationHost conversationHost, boolean isToArchive) {
    this.application = application;
    this.conversation = conversation;
    this.host = conversationHost;
    this.isToArchive = isToArchive;
    this.networkError = false;
  }

  @Override
  public final Object doInBackground(Object[] args) {
    Void[] params = (Void[]) args;
    boolean archive = this.isToArchive;
    ConversationService conversationService = ServiceGenerator.createService(ConversationService.class, this.application);
    Integer result = AppEventBroadcaster.SUCCESS;
    try {
      if (archive) {
        conversationService.syncArchiveConversation(this.conversation.conversationId);
      } else {
        conversationService.syncUnarchiveConversation(this.conversation.conversationId);
      }
    } catch (RetrofitError e) {
      String failedId = this.conversation.conversationId;
      if (e.getKind().equals(RetrofitError.Kind.NETWORK)) {
        this.networkError = true;
      }
      result = AppEventBroadcaster.FAILURE;
    }
    if (result.equals(AppEventBroadcaster.SUCCESS)) {
      this.conversation.archived = archive;
      Conversation.deleteConversation(this.application, this.conversation);
    }
    return result;
  }
}
