/*
 * Shows a confirmation dialog when a conversation card is long-pressed. The dialog offers to
 * archive the conversation or, if it is already archived, to unarchive it. Confirming hands the
 * conversation to the fragment's ArchiveConfirmListener, which runs the archive task.
 */
package app.patient.ui;

import android.view.View;

import app.conversation.ConversationPresenter;
import co.torravel.ikarian.R;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import androidx.core.content.ContextCompat;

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
        // The archived flag sets the direction: an archived conversation gets the unarchive texts
        // and a listener with archive set to false, and any other conversation gets the archive
        // texts with archive set to true.
        if (item.conversation.archived) {

            confirmDialogBuilder = new MaterialDialog.Builder(fragment.requireContext());

            confirmDialogBuilder.title(R.string.dialog_unarchive_conversation_title);
            confirmDialogBuilder.content(R.string.dialog_unarchive_conversation_message);
            confirmDialogBuilder.contentGravity(GravityEnum.CENTER);
            confirmDialogBuilder.positiveText(R.string.dialog_unarchive_button);
            confirmDialogBuilder.positiveColorRes(R.color.primary);
            confirmDialogBuilder.onPositive(fragment.new ArchiveConfirmListener(item, false));
            // Both branches use the same negative button text and primary color. cancelable(true)
            // lets the dialog close without either button being chosen.
            confirmDialogBuilder = confirmDialogBuilder.negativeText(R.string.dialog_archive_negative_button);
            confirmDialogBuilder.negativeColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary));
            confirmDialogBuilder.cancelable(true);
        } else {

            confirmDialogBuilder = new MaterialDialog.Builder(fragment.requireContext());

            confirmDialogBuilder.title(R.string.dialog_archive_conversation_title);
            confirmDialogBuilder.content(R.string.dialog_archive_conversation_message);
            confirmDialogBuilder.contentGravity(GravityEnum.CENTER);
            confirmDialogBuilder.positiveText(R.string.dialog_archive_button);
            confirmDialogBuilder.positiveColorRes(R.color.primary);
            confirmDialogBuilder.onPositive(fragment.new ArchiveConfirmListener(item, true));
            confirmDialogBuilder = confirmDialogBuilder.negativeText(R.string.dialog_archive_negative_button);
            confirmDialogBuilder.negativeColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary));
            confirmDialogBuilder.cancelable(true);
        }
        confirmDialogBuilder.show();
        // Returning true marks the long press as consumed, so the card's ordinary click listener
        // does not also open the conversation.
        return true;
    }
}
