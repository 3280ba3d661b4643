/*
 * Renders goal status items in a RecyclerView, choosing one of two row layouts by item subtype.
 * getItemViewType maps each item to a view type, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder passes the item to that holder's bind. The public items list is the
 * adapter's only state, and the adapter never notifies itself of changes to it, so whoever edits
 * the list must also notify the adapter. GoalsDiffCallback compares an old and a new list of the
 * same item type so those changes can be computed per row.
 */
package app.goals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNextGenericGoalHighlightBinding
import app.databinding.ItemNextMeasurementGoalHighlightBinding
import app.recommendation.observers.FoodContract
import formatting.NumberFormatUtils
import utility.DateTimeUtils

class NextGoalsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by position in every adapter callback; edits show up only after a notify
     * call on the adapter.
     */
    val items = ArrayList<FoodContract.StatusItem>()

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every StatusItem subtype; adding a subtype
        // breaks compilation until it gets a view type. Example: a MeasurementGoalItem at any
        // position yields 1.
        return when (items[position]) {
            is FoodContract.StatusItem.EmptyTextItem -> 0
            is FoodContract.StatusItem.MeasurementGoalItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1, which here means 0 for EmptyTextItem, gets the generic
        // layout.
        return if (viewType == 1) {
            MeasurementGoalViewHolder(
                ItemNextMeasurementGoalHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            GenericGoalViewHolder(
                ItemNextGenericGoalHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because both holders created in onCreateViewHolder extend GoalViewHolder.
        val viewHolder = holder as GoalViewHolder
        val item = items[position]

        viewHolder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Sealed, so only the holders nested here can implement bind; each receives the base item type
     * and narrows it itself.
     */
    sealed class GoalViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        abstract fun bind(nextGoal: FoodContract.StatusItem)
    }

    class MeasurementGoalViewHolder(
        val binding: ItemNextMeasurementGoalHighlightBinding
    ) : GoalViewHolder(binding.root) {

        override fun bind(nextGoal: FoodContract.StatusItem) {

            binding.itemNextGoalDescription.apply {

                (nextGoal as? FoodContract.StatusItem.MeasurementGoalItem)?.let {

                    // Builds a string resource name from the measurement type, e.g. a type named
                    // HEIGHT gives model_goal_height_description.
                    val resourceName = "model_goal_${it.measurementType.name.lowercase()}_description"
                    // getIdentifier returns 0 when no resource has that name, which selects the
                    // fallback text below.
                    val stringId = context.resources.getIdentifier(resourceName, "string", context.packageName)

                    val nextGoalDescription =
                        if (stringId != 0) {
                            // The found string is used as a format taking two arguments: the
                            // formatted value, then the unit symbol.
                            context.getString(
                                stringId,
                                NumberFormatUtils.formatLength(it.value, it.unit),
                                it.unit.symbol
                            )
                        } else {
                            "${context.getString(it.measurementType.labelRes)} ${
                                NumberFormatUtils.formatLength(
                                    it.value,
                                    it.unit
                                )
                            } ${it.unit.symbol}"
                        }

                    // Trim removes stray edge whitespace, such as the trailing space the fallback
                    // leaves when the unit symbol is empty.
                    text = nextGoalDescription.trim()
                }
            }

            binding.fragmentRecommendationsOtherRecommendationsDeadline.apply {
                // deadline() is declared on the base item type, so the deadline is set even when
                // the cast above fails and the description keeps its earlier text.
                text = DateTimeUtils.formatRelativeDate(nextGoal.deadline(), context)
            }
        }
    }

    class GenericGoalViewHolder(
        val binding: ItemNextGenericGoalHighlightBinding
    ) : GoalViewHolder(binding.root) {

        override fun bind(nextGoal: FoodContract.StatusItem) {

            binding.fragmentRecommendationsOtherRecommendationsDeadline.apply {
                text = DateTimeUtils.formatRelativeDate(nextGoal.deadline(), context)
            }

            // Only an EmptyTextItem sets the description; any other item leaves the view's earlier
            // text in place.
            binding.itemNextGoalDescription.apply {
                (nextGoal as? FoodContract.StatusItem.EmptyTextItem)?.let { text = it.text }
            }
        }
    }

    /**
     * Compares two snapshots of items: identity by id(), contents by subtype plus the fields each
     * row displays.
     */
    class GoalsDiffCallback(
        val oldGoals: List<FoodContract.StatusItem>,
        val newGoals: List<FoodContract.StatusItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldGoals.size

        override fun getNewListSize(): Int = newGoals.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldGoals[oldItemPosition]
            val newItem = newGoals[newItemPosition]

            return when {
                // Items of different subtypes never match, and this check is what makes the casts
                // of newItem in the branches below hold.
                oldItem::class != newItem::class -> false
                oldItem is FoodContract.StatusItem.EmptyTextItem -> {
                    // The smart cast applies only to oldItem, so newItem must be cast explicitly
                    // in each comparison.
                    oldItem.deadline() == newItem.deadline() &&
                            oldItem.text == (newItem as FoodContract.StatusItem.EmptyTextItem).text
                }
                oldItem is FoodContract.StatusItem.MeasurementGoalItem -> {
                    oldItem.deadline() == newItem.deadline() &&
                            oldItem.measurementType == (newItem as FoodContract.StatusItem.MeasurementGoalItem).measurementType &&
                            oldItem.value == (newItem as FoodContract.StatusItem.MeasurementGoalItem).value &&
                            oldItem.unit == (newItem as FoodContract.StatusItem.MeasurementGoalItem).unit
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldGoals[oldItemPosition]
            val newItem = newGoals[newItemPosition]

            // A matching id marks the same row even if its fields changed; areContentsTheSame then
            // decides whether it needs rebinding.
            return oldItem.id() == newItem.id()
        }
    }
}
