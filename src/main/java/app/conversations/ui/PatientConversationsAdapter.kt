/*
 * Binds paged patient conversations to cards. Each card's subject, category, formatted date,
 * last-message preview, status icon, highlight colour and read-state typeface come from one
 * PatientConversationUiState. PagingDataAdapter diffs incoming pages with
 * PatientConversationDiffCallback: rows are matched by id and rebound when any displayed field
 * changes. A tap calls the item's own onOpenConversation, so the code that built the state decides
 * what opening does.
 */
package app.conversations.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.SenderType
import app.databinding.PatientConversationBinding
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import com.mikepenz.iconics.IconicsDrawable
import utility.DateTimeUtils

internal class PatientConversationsAdapter :
    PagingDataAdapter<
        PatientConversationUiState,
        PatientConversationsAdapter.PatientConversationViewHolder,
    >(DIFF_CALLBACK) {
    class PatientConversationViewHolder(
        val binding: PatientConversationBinding,
    ) : RecyclerView.ViewHolder(binding.card)

    override fun onBindViewHolder(
        holder: PatientConversationViewHolder,
        position: Int,
    ) {
        /**
         * getItem returns null for placeholders not yet loaded; the holder is then left untouched
         * and keeps whatever it showed before.
         */
        val conversation = getItem(position)

        if (conversation != null) {
            holder.binding.run {
                // The listener is set again on every bind so it captures this position's
                // conversation and not the one a recycled holder last showed.
                card.setOnClickListener {
                    conversation.onOpenConversation()
                }

                subject.setText(conversation.subject)
                subjectCategory.setText(conversation.category.nameRes)

                subjectDatetime.setText(
                    DateTimeUtils.formatDateOrTime(conversation.dateTime, subjectDatetime.context),
                )

                // Attachments take priority: the preview becomes a sent or received label
                // depending on the creator. Otherwise a patient's message is prefixed, so body
                // "Hello" becomes the "you" word, a colon, then "Hello".
                lastMessage.text =
                    if (conversation.hasAttachment) {
                        if (conversation.createdBy == SenderType.PATIENT) {
                            holder.itemView.resources.getString(R.string.card_conversation_message_file_sent)
                        } else {
                            holder.itemView.resources.getString(R.string.card_conversation_message_file_received)
                        }
                    } else {
                        val youString = holder.itemView.resources.getString(R.string.view_word_you)
                        if (conversation.createdBy == SenderType.PATIENT) {
                            "$youString: ${conversation.body.orEmpty()}"
                        } else {
                            // The body may be null here, which leaves the preview blank; in the
                            // patient branch a null body leaves only the prefix.
                            conversation.body
                        }
                    }

                // The alert icon appears if either temporary flag is set; only when both are false
                // is the normal text icon used.
                val drawable =
                    if (conversation.isTemporary || conversation.hasTemporaryMessages) {
                        IconicsDrawable(
                            holder.itemView.context,
                            "cmd-message-alert",
                        )
                    } else {
                        IconicsDrawable(
                            holder.itemView.context,
                            "cmd-message-text",
                        )
                    }
                status.setImageDrawable(drawable)

                // Branch order matters: with isTemporary and hasTemporaryMessages both true,
                // isTemporary wins and the highlight is red_60.
                val tintColor =
                    when {
                        conversation.isTemporary ->
                            ContextCompat.getColor(holder.itemView.context, R.color.red_60)

                        conversation.hasTemporaryMessages ->
                            ContextCompat.getColor(holder.itemView.context, R.color.secondary)

                        else ->
                            a0.o_2.B(
                                holder.itemView,
                                com.stripe.android.R.attr.colorPrimary,
                            )
                    }
                contentHighlighter.setBackgroundColor(tintColor)

                // Unread conversations show their preview in bold.
                lastMessage.typeface =
                    if (conversation.isRead) {
                        Typeface.DEFAULT
                    } else {
                        Typeface.DEFAULT_BOLD
                    }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PatientConversationViewHolder {
        val binding =
            PatientConversationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return PatientConversationViewHolder(
            binding,
        )
    }

    companion object {
        /**
         * The callback holds no state, so one instance is shared by every adapter.
         */
        private val DIFF_CALLBACK = PatientConversationDiffCallback()
    }

    internal class PatientConversationDiffCallback :
        DiffUtil.ItemCallback<PatientConversationUiState>() {
        /**
         * Matching by id lets a conversation that changes position animate as a move, not as a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: PatientConversationUiState,
            newItem: PatientConversationUiState,
        ): Boolean = oldItem.id == newItem.id

        /**
         * The displayed fields are compared, so a change in any of them triggers a rebind.
         */
        override fun areContentsTheSame(
            oldItem: PatientConversationUiState,
            newItem: PatientConversationUiState,
        ): Boolean =
            oldItem.dateTime == newItem.dateTime &&
                oldItem.isRead == newItem.isRead &&
                oldItem.isTemporary == newItem.isTemporary &&
                oldItem.hasTemporaryMessages == newItem.hasTemporaryMessages &&
                oldItem.subject == newItem.subject &&
                oldItem.body == newItem.body &&
                oldItem.category == newItem.category &&
                oldItem.hasAttachment == newItem.hasAttachment
    }
}
