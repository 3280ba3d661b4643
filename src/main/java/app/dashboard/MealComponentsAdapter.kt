/*
 * Shows a list of BelteDorUiState rows in a RecyclerView. Separators display their type's name,
 * and items display their choices joined by a localized "or", with recipe choices in bold.
 * submitList hands each new list to an AsyncListDiffer, which uses BelteDorDiffCallback to work
 * out the row changes. getItemViewType maps each row to 0 or 1, onCreateViewHolder inflates the
 * layout for that number, and onBindViewHolder fills it from the same current list.
 */
package app.dashboard

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState
import app.databinding.ItemSummaryBinding
import app.databinding.SeparatorBinding
import co.torravel.ikarian.R

class MealComponentsAdapter : RecyclerView.Adapter<MealComponentsAdapter.BelteDorViewHolder>() {

    /**
     * The differ owns the displayed list, so item count, view type and binding must all read
     * differ.currentList to see the same snapshot.
     */
    private val differ = AsyncListDiffer(this, BelteDorDiffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    /** Shows these components; the differ works out the row changes off the main thread. */
    fun submitList(components: List<BelteDorUiState>) = differ.submitList(components)

    // View types: 0 for an item, 1 for a separator
    override fun getItemViewType(position: Int): Int {
        // The when must cover every BelteDorUiState subtype to compile, so a new subtype also
        // needs a view type here.
        return when (differ.currentList[position]) {
            is BelteDorUiState.Item -> 0
            is BelteDorUiState.Separator -> 1
        }
    }

    override fun onBindViewHolder(holder: BelteDorViewHolder, position: Int) {
        // The casts below hold only while getItemViewType and onCreateViewHolder agree: type 1
        // gets a SeparatorViewHolder and every other type gets an ItemViewHolder.
        if (holder is SeparatorViewHolder) {
            val item = differ.currentList[position] as BelteDorUiState.Separator
            holder.binding.type.text = item.belteDorType.displayName()
        } else if (holder is ItemViewHolder) {
            val item = differ.currentList[position] as BelteDorUiState.Item
            val text = SpannableStringBuilder()

            // For choices "Rice" (recipe) and "Soup", the text becomes bold "Rice", then " or ",
            // then "Soup".
            item.belteDorChoices.forEachIndexed { index, choice ->
                val charSequence = choice.run { SpannableString(choice.name) }
                // The span covers the whole name and is exclusive at both ends, so text appended
                // afterwards does not turn bold.
                if (choice.isRecipe) {
                    charSequence.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0, choice.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                text.append(charSequence)

                // The word goes only between choices: with three choices it follows indexes 0 and
                // 1, and a single choice gets none.
                if (index < item.belteDorChoices.size - 1) {
                    text.append(" ${holder.itemView.context.getString(R.string.view_word_or)} ")
                }
            }

            holder.binding.titleText.text = text

            // Focus and click flags are set on every bind because recycled rows keep their
            // previous values; a row without recipes is neither focusable nor clickable.
            holder.binding.contentLayout.apply {
                isFocusable = item.hasRecipes
                isClickable = item.hasRecipes
                if (item.hasRecipes) setOnClickListener { item.onClick() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelteDorViewHolder {
        return LayoutInflater.from(parent.context).run {
            // The row is inflated without attaching to the parent, because RecyclerView adds it
            // itself.
            if (viewType == 1) {
                val binding = SeparatorBinding.bind(
                    this.inflate(
                        R.layout.item_current_or_next_meal_component_separator,
                        parent,
                        false
                    )
                )
                SeparatorViewHolder(binding)
            } else {
                val binding = ItemSummaryBinding.bind(
                    this.inflate(
                        R.layout.item_current_or_next_meal_component_item,
                        parent,
                        false
                    )
                )
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * The sealed base lets the adapter declare a single holder type while binding checks which
     * subclass it received.
     */
    sealed class BelteDorViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class SeparatorViewHolder(val binding: SeparatorBinding) :
        BelteDorViewHolder(binding.root)

    class ItemViewHolder(val binding: ItemSummaryBinding) :
        BelteDorViewHolder(binding.root)

    object BelteDorDiffCallback : DiffUtil.ItemCallback<BelteDorUiState>() {
        // Separators always match; items match on recipes flag, order, type and choices
        override fun areContentsTheSame(
            oldItem: BelteDorUiState,
            newItem: BelteDorUiState
        ): Boolean {
            // DiffUtil calls this only after areItemsTheSame returned true, so both rows are the
            // same kind: two separators of the same type always match, and otherwise both are
            // Items and the casts succeed.
            return if (oldItem is BelteDorUiState.Separator) {
                true
            } else {
                oldItem as BelteDorUiState.Item
                newItem as BelteDorUiState.Item

                // The size check comes first, so indexing newItem.belteDorChoices cannot go out of
                // range; onClick is not compared.
                oldItem.hasRecipes == newItem.hasRecipes &&
                        oldItem.displayOrder == newItem.displayOrder &&
                        oldItem.belteDorType == newItem.belteDorType &&
                        oldItem.belteDorChoices.size == newItem.belteDorChoices.size &&
                        oldItem.belteDorChoices.withIndex().all { (index, choice) ->
                            choice.isRecipe == newItem.belteDorChoices[index].isRecipe &&
                                    choice.name == newItem.belteDorChoices[index].name
                        }
            }
        }

        // Separators match on type, items on their meal component id
        override fun areItemsTheSame(
            left: BelteDorUiState,
            right: BelteDorUiState
        ): Boolean {
            // A separator and an item never count as the same row.
            return if (left is BelteDorUiState.Separator && right is BelteDorUiState.Separator) {
                left.belteDorType == right.belteDorType
            } else if (left is BelteDorUiState.Item && right is BelteDorUiState.Item) {
                left.belteDorId == right.belteDorId
            } else {
                false
            }
        }
    }

}
