/*
 * Supplies exactly one card holding a toggle group that switches the archive mode of professional
 * conversations. onBindViewHolder does nothing, so the toggle keeps its own checked state instead
 * of being reset from adapter data.
 */
package app.conversations.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardWithToggleGroup

internal class ProfessionalConversationsModeAdapter(
    @JvmField val onArchiveModeChanged: (isArchived: Boolean) -> Unit,
) : RecyclerView.Adapter<ProfessionalConversationsModeAdapter.ModeViewHolder>() {
    inner class ModeViewHolder(
        binding: CardWithToggleGroup,
    ) : RecyclerView.ViewHolder(binding.card) {
        /**
         * The listener is attached once per holder at creation; attaching it in onBindViewHolder
         * would pile up listeners each time the holder was rebound.
         */
        init {
            // The listener reports toggle changes back through this adapter's callback
            binding.toggleGroup.addOnButtonCheckedListener(ArchivedToggleListener(this@ProfessionalConversationsModeAdapter))
        }
    }

    override fun onBindViewHolder(
        holder: ModeViewHolder,
        position: Int,
    ) = Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ModeViewHolder {
        val binding =
            CardWithToggleGroup.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ModeViewHolder(
            binding,
        )
    }

    /**
     * There is always one row.
     */
    override fun getItemCount(): Int = 1
}
