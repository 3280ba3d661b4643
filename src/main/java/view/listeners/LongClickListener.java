/*
 * Long-click listener for a professional conversation row: it casts the host to the row binding,
 * takes the bound view holder and runs its conversation's long-click action.
 */
package view.listeners;

import android.view.View;

import app.conversations.ui.ProfessionalConversationsAdapter;
import app.databinding.ProfessionalConversationItemBinding;

public final class LongClickListener implements View.OnLongClickListener {
    public final Host host;

    public interface Host { }

    public LongClickListener(Host host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        ProfessionalConversationItemBinding hostCasted = (ProfessionalConversationItemBinding) host;
        ProfessionalConversationsAdapter.ConversationViewHolder viewHolder = hostCasted.mDetailViewModel;
        // Returning true consumes the long click; with no holder bound it returns false so normal
        // handling continues.
        if (viewHolder != null) {
            viewHolder.getConversation().getOnLongClick().invoke();
            return true;
        }

        return false;
    }
}
