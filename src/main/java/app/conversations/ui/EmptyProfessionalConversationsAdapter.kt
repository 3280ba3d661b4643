/*
 * Shows one empty-state card, or no rows at all while hasEmptyState is false. Both flags are plain
 * vars, so changing them does not refresh the list; the owner must notify the adapter. isArchived
 * is handed to the card's binding on each bind.
 */
package app.conversations.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyConversationsBindingBase

class EmptyProfessionalConversationsAdapter :
    RecyclerView.Adapter<EmptyProfessionalConversationsAdapter.EmptyViewHolder>() {
    var hasEmptyState = false

    var isArchived = false

    inner class EmptyViewHolder(
        val binding: EmptyConversationsBindingBase,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: EmptyViewHolder,
        position: Int,
    ) = holder.binding.run {
        setArchived(isArchived)
        /**
         * Applies the new value to the views at once, so the card is not drawn with the previous
         * binding state.
         */
        executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EmptyViewHolder {
        val binding =
            EmptyConversationsBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return EmptyViewHolder(binding)
    }

    /**
     * The count is only ever 0 or 1.
     */
    override fun getItemCount(): Int = if (hasEmptyState) 1 else 0
}
