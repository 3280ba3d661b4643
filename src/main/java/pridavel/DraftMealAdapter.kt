/*
 * Shows MealUiState values as expandable meal cards, each holding a nested component list drawn by
 * its own BelteDorAdapter. Callers pass new lists to the public differ, which diffs them with
 * DraftMealDiffCallback and then notifies this adapter. Count, ids and binding all read
 * differ.currentList. Binding sets text, expanded state and arrow icon, attaches listeners built
 * from the current meal, and forwards the meal's components to the holder's nested differ.
 */
package pridavel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import co.torravel.ikarian.R
import databinding.ItemDraftMealBinding
import pridavel.PridaVelUiState.BelteDor.Item
import pridavel.PridaVelUiState.BelteDor.Separator
import pridavel.PridaVelUiState.MealUiState
import utility.DateTimeUtils
import app.ui.widget.BottomSpacingDecoration

internal class DraftMealAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lists must reach this adapter through submitList on this differ, since every read below uses
     * currentList.
     */
    val differ = AsyncListDiffer(this, DraftMealDiffCallback)

    init {
        // Ids are meal ids, so each meal in a list needs a distinct id for RecyclerView to match
        // holders to items.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long =
        differ.currentList[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DraftMealViewHolder(ItemDraftMealBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val meal = differ.currentList[position]
        (holder as DraftMealViewHolder).binding.run {
            itemDraftMealTitle.text = meal.name
            itemDraftMealDescription.text = DateTimeUtils.formatShortTime(meal.time)
            // This runs before the visibility and icon changes below so that the transition
            // captures them and animates the expand or collapse.
            TransitionManager.beginDelayedTransition(
                itemDraftMealContainer,
                AutoTransition(),
            )
            itemDraftMealContent.isVisible = meal.expanded
            // Listeners are rebuilt on every bind, so a recycled holder never keeps the meal it
            // showed before.
            itemDraftMealHeader.setOnClickListener(MealContentToggleListener(meal, binding = this))
            itemDraftMealSeeMoreInfo.isVisible = meal.nutritionInformationAvailable
            itemDraftMealSeeMoreInfo.setOnClickListener(ClickRouter(meal))
            itemDraftMealExpand.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemDraftMealExpand.context,
                    if (meal.expanded) R.drawable.ic_keyboard_arrow_up else R.drawable.ic_keyboard_arrow_down,
                ),
            )
            // This runs on every bind, including when a holder is recycled for another meal, so
            // the nested list follows the bound meal.
            holder.componentsAdapter.differ.submitList(meal.mealComponents)
        }
    }

    inner class DraftMealViewHolder(val binding: ItemDraftMealBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val componentsAdapter = BelteDorAdapter()

        init {
            // This setup runs once per holder, because adding the spacing decoration at bind time
            // would stack another one on each rebind.
            binding.itemDraftMealList.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    BottomSpacingDecoration(
                        resources.getDimensionPixelSize(R.dimen.spacing_3xs),
                    ),
                )
                adapter = componentsAdapter
            }
        }
    }

    /**
     * areContentsTheSame compares visible fields, while areItemsTheSame compares only ids.
     */
    object DraftMealDiffCallback : DiffUtil.ItemCallback<MealUiState>() {

        /**
         * Compares flags, name and component count, then compares components pairwise by index.
         * For example, old [Separator type A, Item 5 with 2 choices] against new [Separator type
         * A, Item 5 with 3 choices] passes the separator and the item id, then fails on choice
         * count, so the row is rebound.
         */
        override fun areContentsTheSame(oldItem: MealUiState, newItem: MealUiState): Boolean =
            oldItem.nutritionInformationAvailable == newItem.nutritionInformationAvailable &&
                oldItem.name == newItem.name &&
                oldItem.expanded == newItem.expanded &&
                oldItem.mealComponents.size == newItem.mealComponents.size &&
                oldItem.mealComponents.withIndex().all { (index, oldComponent) ->
                    val newComponent = newItem.mealComponents[index]
                    val isSameComponent = when {
                        oldComponent is Separator && newComponent is Separator ->
                            oldComponent.belteDorType == newComponent.belteDorType

                        oldComponent is Item && newComponent is Item ->
                            oldComponent.belteDorId == newComponent.belteDorId

                        else -> false
                    }
                    // Separators need only the type match above, so the else branch yields true.
                    // Items must also match flags, order, type and each choice's recipe flag and
                    // name, in order.
                    isSameComponent && if (oldComponent is Item && newComponent is Item) {
                        oldComponent.hasRecipeChoices == newComponent.hasRecipeChoices &&
                            oldComponent.displayOrder == newComponent.displayOrder &&
                            oldComponent.belteDorType == newComponent.belteDorType &&
                            oldComponent.belteDorChoices.size == newComponent.belteDorChoices.size &&
                            oldComponent.belteDorChoices.withIndex().all { (indexChoice, belteDorChoice) ->
                                val newBelteDorChoice =
                                    newComponent.belteDorChoices[indexChoice]
                                belteDorChoice.isRecipe == newBelteDorChoice.isRecipe &&
                                    belteDorChoice.name == newBelteDorChoice.name
                            }
                    } else {
                        true
                    }
                }

        /**
         * Equal ids count as the same row, so other changes cause a rebind through
         * areContentsTheSame rather than a remove and insert.
         */
        override fun areItemsTheSame(left: MealUiState, right: MealUiState): Boolean =
            left.id == right.id
    }
}
