package app.patient.ui;

import android.view.View;

import app.conversation.ConversationPresenter;
import co.torravel.ikarian.R;

import com.afollestad.materialdialogs.MaterialDialog;

import colors.ColorResolver;

/**
 * Long press shows a confirmation dialog that toggles the conversation's archived state.
 * Confirming runs an ArchiveConversationTask with the opposite of the current state.
 */
public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder;
    public final ConversationPresenter item;

    public ConversationLongClickListener(ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder, ConversationPresenter item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View v) {
        ConversationsFragment fragment = holder.getFragment();
        MaterialDialog.Builder confirmDialogBuilder;
        // The two branches build the same dialog and differ only in their strings and in the
        // archive flag passed to the confirm listener: false means unarchive and true means
        // archive.
        if (item.conversation.archived) {

            confirmDialogBuilder = new MaterialDialog.Builder(fragment.requireContext());

            confirmDialogBuilder.l(R.string.dialog_unarchive_conversation_title);
            confirmDialogBuilder.a(R.string.dialog_unarchive_conversation_message);
            confirmDialogBuilder.y = 1;
            confirmDialogBuilder.j(R.string.dialog_unarchive_button);
            confirmDialogBuilder.i(R.color.primary);
            // The confirm listener runs the task on the fragment's application context, with the
            // fragment as the task callback.
            confirmDialogBuilder.v = fragment.new ArchiveConfirmListener(item, false);
            confirmDialogBuilder = confirmDialogBuilder.h(R.string.dialog_archive_negative_button);
            confirmDialogBuilder.s = ColorResolver.resolve(confirmDialogBuilder.a, R.color.primary);
            confirmDialogBuilder.L = true;
        } else {

            confirmDialogBuilder = new MaterialDialog.Builder(fragment.requireContext());

            confirmDialogBuilder.l(R.string.dialog_archive_conversation_title);
            confirmDialogBuilder.a(R.string.dialog_archive_conversation_message);
            confirmDialogBuilder.y = 1;
            confirmDialogBuilder.j(R.string.dialog_archive_button);
            confirmDialogBuilder.i(R.color.primary);
            confirmDialogBuilder.v = fragment.new ArchiveConfirmListener(item, true);
            confirmDialogBuilder = confirmDialogBuilder.h(R.string.dialog_archive_negative_button);
            confirmDialogBuilder.s = ColorResolver.resolve(confirmDialogBuilder.a, R.color.primary);
            confirmDialogBuilder.L = true;
        }
        confirmDialogBuilder.k();
        // Returning true consumes the long press, so the row's normal click does not fire
        // afterwards.
        return true;
    }
}
