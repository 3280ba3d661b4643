package app.ui.handlers;

import android.view.View;

import app.messages.MessageEntity;
import app.messagesync.DeleteMessageTask;
import app.messagesync.SyncMessageTask;

import co.torravel.nutrium.conversation.view.ConversationActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Choice made in the dialog of a message that failed to send (ChatMessageAdapter, kind 6): the
 * first option sends it again, the second removes it, the third starts a new conversation (shown
 * to those who may create conversations).
 */
public final class RetryOptionsCallback implements MaterialDialog.ListCallback {
    public final int kind;
    public final Object target;

    public RetryOptionsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        ChatMessageAdapter.RetryOptionsClickListener listener = (ChatMessageAdapter.RetryOptionsClickListener) this.target;
        ChatMessageAdapter adapter = listener.outer();
        MessageEntity message = listener.message;
        switch (position) {
            case 0:
                listener.holder.statusText.setVisibility(View.VISIBLE);
                listener.holder.statusText.setText(co.torravel.ikarian.R.string.activity_conversation_status_sending);
                new SyncMessageTask(adapter.context, message, adapter.userType).execute();
                break;
            case 1:
                new DeleteMessageTask(adapter.context, message).execute();
                break;
            default:
                adapter.context.startActivity(ConversationActivity.newIntent(
                        adapter.context, co.torravel.nutrium.enums.ConversationCategory.QUESTION, "conversation_retry"));
                break;
        }
    }
}
