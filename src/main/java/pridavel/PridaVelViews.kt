package pridavel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.torravel.ikarian.R
import databinding.ItemDraftMealBinding
import pridavel.PridaVelUiState.BelteDor
import pridavel.PridaVelUiState.MealUiState

/**
 * Shows the view when visible is true, removes it from the layout otherwise.
 */
internal fun View.toggle(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A tap on a meal's header asks for the opposite of its expanded state.
 */
internal class MealContentToggleListener(
    private val meal: MealUiState,
    private val binding: ItemDraftMealBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        meal.onToggleExpand(!binding.itemDraftMealContent.isVisible)
    }
}

/**
 * A tap on "see more info" opens the meal's analysis.
 */
internal class ClickRouter private constructor(
    private val meal: MealUiState?,
    private val retry: Runnable?
) : View.OnClickListener {
    constructor(meal: MealUiState) : this(meal, null)

    /** Kind 2: a snackbar action that reruns the given runnable (adapters2.CallbackAdapter, shopping list sync retry). */
    constructor(retry: Runnable, @Suppress("UNUSED_PARAMETER") kind: Int) : this(null, retry)

    override fun onClick(view: View) {
        if (retry != null) retry.run() else meal!!.onSeeMoreInfo()
    }
}

/**
 * The BelteDor rows of one meal: a separator row per BelteDor type and an item row per BelteDor
 * (its choices, one per line, and a recipes link when a choice is a recipe).
 */
internal class BelteDorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, BelteDorDiffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int =
        if (differ.currentList[position] is BelteDor.Separator) TYPE_SEPARATOR else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == TYPE_SEPARATOR) {
            R.layout.item_draft_meal_component_separator
        } else {
            R.layout.item_draft_meal_component_item
        }
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val component = differ.currentList[position]) {
            is BelteDor.Separator ->
                holder.itemView.requireViewById<TextView>(R.id.item_draft_meal_component_separator_title).text =
                    component.belteDorType.displayName()

            is BelteDor.Item -> {
                holder.itemView.requireViewById<TextView>(R.id.item_draft_meal_component_item_choices).text =
                    component.belteDorChoices.joinToString("\n") { it.name }
                holder.itemView.requireViewById<TextView>(R.id.item_draft_meal_component_item_recipes).apply {
                    isVisible = component.hasRecipeChoices
                    setOnClickListener { component.onShowRecipes() }
                }
            }
        }
    }

    object BelteDorDiffCallback : DiffUtil.ItemCallback<BelteDor>() {
        override fun areItemsTheSame(oldItem: BelteDor, newItem: BelteDor): Boolean = when {
            oldItem is BelteDor.Item && newItem is BelteDor.Item -> oldItem.belteDorId == newItem.belteDorId
            oldItem is BelteDor.Separator && newItem is BelteDor.Separator -> oldItem.belteDorType == newItem.belteDorType
            else -> false
        }

        override fun areContentsTheSame(oldItem: BelteDor, newItem: BelteDor): Boolean =
            oldItem.belteDorType == newItem.belteDorType &&
                (oldItem as? BelteDor.Item)?.belteDorChoices == (newItem as? BelteDor.Item)?.belteDorChoices

    }

    /** The item rows, as the row click listener (app.callbacks.ClickListener kind 1) names their view type. */
    class ItemViewHolder private constructor() {
        companion object {
            const val VIEW_TYPE = TYPE_ITEM
        }
    }

    private companion object {
        const val TYPE_SEPARATOR = 0
        const val TYPE_ITEM = 1
    }
}
