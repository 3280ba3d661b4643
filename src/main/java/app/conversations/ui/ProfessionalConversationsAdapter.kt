/*
 * Paged RecyclerView adapter that turns ConversationItem values into conversation rows.
 * getItemViewType picks the group or avatar view type from the item's subclass, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder sets the shared binding variables, divider
 * colour and date weight before calling the holder's bind() to fill the image. The diff callback
 * matches rows by key and compares contents by subclass and displayed data, so a new page
 * generation only rebinds rows whose shown values changed.
 */
package app.conversations.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBinding
import app.theming.resolveThemeColor
import com.mikepenz.iconics.IconicsDrawable
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.GroupableType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import kotlinx.coroutines.Dispatchers

class ProfessionalConversationsAdapter :
    PagingDataAdapter<ConversationItem, ProfessionalConversationsAdapter.ConversationViewHolder>(
        // Diffed on the main thread: a newer page generation cancelling a diff half way would leave
        // the rows shown out of step with the adapter's items.
        diffCallback, workerDispatcher = Dispatchers.Main
    ) {
    /**
     * onBindViewHolder must assign conversation before calling bind(); reading the lateinit field
     * earlier throws.
     */
    abstract class ConversationViewHolder(
        val binding: ConversationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var conversation: ConversationItem

        /**
         * Each subclass fills avatarView from its own item subclass by casting conversation, so
         * the holder must match the view type getItemViewType chose for the item.
         */
        abstract fun bind()
    }

    class AvatarViewHolder(binding: ConversationItemBinding) : ConversationViewHolder(binding) {
        override fun bind() {
            // A new shimmer is built on every bind, playing once (repeat count 0) over 1200 ms at
            // 40% base alpha while the image loads.
            val shimmerDrawable = ShimmerDrawable().apply {
                setShimmer(
                    Shimmer.AlphaHighlightBuilder()
                        .setDuration(1200)
                        .setBaseAlpha(0.4f)
                        .setRepeatCount(0)
                        .setAutoStart(true)
                        .build()
                )
            }

            // The cast relies on this holder being created only for items that are not group
            // items.
            Glide.with(itemView.context)
                .load((conversation as PatientConversationItem).patientAvatarUrl)
                .placeholder(shimmerDrawable)
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Stops the placeholder animation on failure; returning false leaves
                            // the failure for Glide to handle on the target as usual.
                            shimmerDrawable.stopShimmer()
                            return false
                        }

                        // Returning false lets Glide put the loaded drawable into the view itself.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean = false
                    }
                )
                .apply(RequestOptions().circleCrop())
                .into(binding.avatarView)

        }
    }

    class GroupIconViewHolder(binding: ConversationItemBinding) : ConversationViewHolder(binding) {

        override fun bind() {
            // Same cast contract as the avatar holder, for group items.
            val groupType = (conversation as GroupConversationItem).groupType

            // Compared ignoring case, so "Tag" and "TAG" both give a tag group; every other value
            // becomes a workplace group.
            val type = if (groupType.equals("tag", ignoreCase = true)) GroupableType.TAG
            else GroupableType.WORKPLACE

            binding.avatarView.setImageDrawable(
                IconicsDrawable(itemView.context).apply {
                    icon(
                        if (type == GroupableType.TAG) CommunityMaterial.Icon.cmd_tag
                        else CommunityMaterial.Icon.cmd_map_marker
                    )
                    backgroundColorRes(R.color.green_light)
                    // The tint follows the theme's primary colour, drawn on a fixed light green
                    // background.
                    color(ColorStateList.valueOf(
                        binding.avatarView.resolveThemeColor(com.stripe.android.R.attr.colorPrimary)
                    ))
                    roundedCornersPx(
                        itemView.context.resources.getDimensionPixelSize(R.dimen.card_conversation_icon_rounded_corner))
                    paddingPx(
                        itemView.context.resources.getDimensionPixelSize(R.dimen.card_conversation_icon_padding))
                    sizeRes(
                        R.dimen.card_professional_conversation_avatar_size)
                }
            )

        }
    }
    /**
     * Both view types inflate the same layout without attaching it, since RecyclerView attaches
     * rows itself; only the holder class and so the image logic differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        return when (viewType) {
            VIEW_TYPE_GROUP -> GroupIconViewHolder(
                ConversationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> AvatarViewHolder(
                ConversationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val item = getItem(position)

        // getItem returns null for a placeholder not yet loaded, and such a row keeps whatever a
        // recycled holder last showed.
        item?.let {

            // Assigned first because the binding variables and bind() below all read it.
            holder.conversation = it
            holder.binding.detailViewModel = holder
            holder.binding.summary = holder.conversation
            // Applies the new binding values now instead of on the next frame, so a recycled row
            // does not briefly show the previous item's data.
            holder.binding.executePendingBindings()
            // Urgent takes priority over pending: an item both urgent and pending gets red_60, and
            // an item that is neither gets the theme's primary colour.
            holder.binding.dividerView.setBackgroundColor(holder.itemView.context.let { context ->
                if (holder.conversation.urgent) ContextCompat.getColor(context, R.color.red_60)
                else if (holder.conversation.pending) ContextCompat.getColor(context, R.color.secondary)
                else holder.itemView.resolveThemeColor(com.stripe.android.R.attr.colorPrimary)
            })
            // Unread conversations show their date in bold.
            holder.binding.dateView.setTypeface(
                if (holder.conversation.read) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            )

            holder.bind()
        }


    }
    /**
     * A null placeholder item falls to the avatar type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is GroupConversationItem -> {
                VIEW_TYPE_GROUP
            }
            else -> {
                VIEW_TYPE_AVATAR
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ConversationItem>() {
            // The same key means the same conversation row, even if its data changed.
            override fun areItemsTheSame(oldItem: ConversationItem, newItem: ConversationItem) =
                oldItem.key == newItem.key

            // Do not compare action callback functions, but identities and underlying data.
            override fun areContentsTheSame(
                oldItem: ConversationItem,
                newItem: ConversationItem
            ): Boolean {
                // The class check runs first, so the casts on oldItem cannot fail. Text, preview,
                // active and senderType are not compared, so a change only to one of them does not
                // rebind the row.
                return oldItem::class == newItem::class
                        && oldItem.name == newItem.name
                        && oldItem.time == newItem.time
                        && oldItem.read == newItem.read
                        && oldItem.urgent == newItem.urgent
                        && oldItem.pending == newItem.pending
                        && (((newItem is PatientConversationItem) && ((oldItem as PatientConversationItem).patientAvatarUrl == newItem.patientAvatarUrl))
                        || ((newItem is GroupConversationItem) && ((oldItem as GroupConversationItem).groupType == newItem.groupType)))
            }
        }

        /**
         * View type ids that getItemViewType returns and onCreateViewHolder switches on.
         */
        const val VIEW_TYPE_AVATAR = 0
        const val VIEW_TYPE_GROUP = 1
    }
}
