package app.conversations.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractConversationFooterBinding

/**
 * Footer of the professional conversations list: a progress indicator while the next page loads
 * and a retry button after a failed load; the button runs onRetry.
 */
class ConversationFooterHandler(@JvmField val onRetry: () -> Unit) :
    LoadStateAdapter<ConversationFooterHandler.Listener>() {

    inner class Listener(val binding: AbstractConversationFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        val outer: ConversationFooterHandler
            get() = this@ConversationFooterHandler
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Listener {
        val binding = AbstractConversationFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Listener(binding)
        binding.setHandler(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Listener, loadState: LoadState) {
        holder.binding.progressIndicator.isVisible = loadState is LoadState.Loading
        holder.binding.button.isVisible = loadState is LoadState.Error
        holder.binding.executePendingBindings()
    }
}
