/*
 * Opens the conversation screen when a conversation card is tapped, passing the conversation id
 * and the parent page name as intent extras.
 */
package app.patient.ui;

import android.content.Intent;
import android.view.View;

import app.conversation.ConversationPresenter;
import co.torravel.nutrium.conversation.view.ConversationActivity;

public final class ConversationClickListener implements View.OnClickListener {
    public final ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder;
    public final ConversationPresenter item;

    public ConversationClickListener(ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder, ConversationPresenter item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        ConversationsFragment fragment = holder.getFragment();
        // The fragment's clickEnabled flag lets only the first tap through. It is cleared here and
        // set back to true in the fragment's onResume, so several quick taps before the new screen
        // appears start only one activity.
        if (fragment.clickEnabled) {
            fragment.clickEnabled = false;
            Intent intent = new Intent(fragment.getContext(), ConversationActivity.class);
            intent.putExtra("parcelable.conversation.id", item.conversation.conversationId);
            intent.putExtra("conversation_activity.parent_page", "PatientActivity");
            fragment.startActivity(intent);
        }
    }
}
