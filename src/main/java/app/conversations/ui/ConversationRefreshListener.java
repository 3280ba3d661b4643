/*
 * Reloads the activity's messages when the user pulls down on its swipe-refresh layout.
 */
package app.conversations.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.conversation.view.ConversationActivity;

public final class ConversationRefreshListener
implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Held so that each refresh reloads the messages of the activity that created this listener.
     */
    public final ConversationActivity activity;

    public ConversationRefreshListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onRefresh() {
        ConversationActivity conversationActivity = this.activity;
        String string = ConversationActivity.currentConversationId;
        conversationActivity.refreshMessages();
    }
}
