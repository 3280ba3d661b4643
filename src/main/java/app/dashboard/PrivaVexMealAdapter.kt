/*
 * Shows meal rows in a RecyclerView. submitList wraps each meal UI state in a MealDiaryItem whose
 * dispatcher forwards to that meal's callbacks. The AsyncListDiffer compares the new list with the
 * shown one and notifies this adapter of the changes. onCreateViewHolder builds the row binding by
 * hand from the inflated layout. onBindViewHolder fills the texts and routes taps on the row and
 * its two buttons through the item's dispatcher.
 */
package app.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dashboard.DashboardWidgetItem.PrivaVexItem.MealDiaryItem
import app.databinding.MealItemBinding
import ui.ViewInflater
import co.torravel.ikarian.R
import com.google.android.material.button.MaterialButton
import java.time.ZoneOffset
import utility.formatDateTimeWithAt

class PrivaVexMealAdapter : RecyclerView.Adapter<PrivaVexMealAdapter.MealViewHolder>() {
    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without looking them up again.
     */
    class MealViewHolder(val binding: MealItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /** The adapter's one row type (RecyclerView's default view type). */
            const val VIEW_TYPE = 0
        }
    }

    init {
        /**
         * Rows are matched by the differ rather than by stable ids from getItemId.
         */
        setHasStableIds(false)
    }

    /**
     * Two rows count as the same entry when they share mealId and calendar day, so a meal moved to
     * another time on the same day is updated in place rather than removed and re-added. A row
     * needs no rebind only when both name and full dateTime match.
     */
    object MealDiffCallback : DiffUtil.ItemCallback<MealDiaryItem>() {
        override fun areContentsTheSame(oldItem: MealDiaryItem, newItem: MealDiaryItem): Boolean {
            return oldItem.mealName == newItem.mealName && oldItem.dateTime == newItem.dateTime
        }

        override fun areItemsTheSame(oldItem: MealDiaryItem, newItem: MealDiaryItem): Boolean {
            return oldItem.mealId == newItem.mealId &&
                    oldItem.dateTime.toLocalDate() == newItem.dateTime.toLocalDate()
        }
    }

    /**
     * Holds the list on screen. submitList diffs off the main thread and applies the result
     * through this adapter's notify calls, so currentList can still be the old list right after
     * submitList returns.
     */
    val differ = AsyncListDiffer(this, MealDiffCallback)
    /**
     * Counts the list the differ last applied, not the latest one submitted.
     */
    override fun getItemCount() = differ.currentList.size

    /**
     * Shows the meals of the PrivaVex card; a tap opens the meal and the two buttons report it as
     * followed or not followed.
     */
    fun submitList(meals: List<PatientDashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState>) {
        differ.submitList(
            meals.map { meal ->
                MealDiaryItem(
                    mealId = meal.id,
                    mealName = meal.name,
                    dateTime = meal.time,
                    dispatcher = object : DashboardWidgetItem.PrivaVexItem.MealDiaryDispatcher {
                        // The mealId argument is not used, because the closure already holds this
                        // meal.
                        override fun openMealComponents(mealId: Long) = meal.onOpen()

                        // A request with followed true calls onFollowed; any other request calls
                        // onNotFollowed.
                        override fun updateFollowedMeal(request: PrivaVexFollowedRequest) =
                            if (request.followed) meal.onFollowed() else meal.onNotFollowed()
                    },
                )
            }
        )
    }
    /**
     * Takes the meal time's epoch seconds as if it were UTC, so a time 90 seconds after the epoch
     * gives 90, and two meals at the same second share an id.
     */
    override fun getItemId(position: Int) = differ.currentList[position].dateTime
        .toEpochSecond(ZoneOffset.UTC)

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        // Listeners are set again on every bind because holders are recycled; each click uses the
        // item read here, so it acts on the meal now shown in this row.
        val item = differ.currentList[position]
        holder.binding.apply {
            mealName.text = item.mealName
            // Formatting uses the text view's own context.
            dateTime.text = item.dateTime.formatDateTimeWithAt(dateTime.context)
            // Tapping anywhere on the row container opens the meal.
            container.setOnClickListener { item.dispatcher.openMealComponents(item.mealId) }
            // The followed button reports followed = true for this row's meal.
            followed.setOnClickListener {
                item.dispatcher.updateFollowedMeal(
                    PrivaVexFollowedRequest(
                        mealId = item.mealId,
                        followed = true
                    )
                )
            }
            // The not-followed button reports followed = false for this row's meal.
            notFollowed.setOnClickListener {
                item.dispatcher.updateFollowedMeal(
                    PrivaVexFollowedRequest(
                        mealId = item.mealId,
                        followed = false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder {
        // Inflates the row layout; the binding below is assembled by hand from its children.
        val view: View = ViewInflater.inflate(
            parent,
            R.layout.item_food_diary_meal_patient_dashboard_widget,
            parent,
            false
        )
        // Id of the child currently looked up, reported when it is missing
        var missingId = R.id.item_food_diary_meal_patient_dashboard_widget_container
        // Each required child is looked up in turn, and missingId is set to that child first, so a
        // null lookup makes the exception name the first absent view. The order is container,
        // date-time, followed, highlighter, meal name, not followed.
        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
        if (container != null) {
            missingId = R.id.item_food_diary_meal_patient_dashboard_widget_datetime
            val dateTime = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (dateTime != null) {
                missingId = R.id.item_food_diary_meal_patient_dashboard_widget_followed
                val followed = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                if (followed != null) {
                    missingId = R.id.item_food_diary_meal_patient_dashboard_widget_highlighter
                    // The highlighter must exist, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                        missingId = R.id.item_food_diary_meal_patient_dashboard_widget_meal_name
                        val mealName = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (mealName != null) {
                            missingId = R.id.item_food_diary_meal_patient_dashboard_widget_not_followed
                            val notFollowed = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                            if (notFollowed != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with a ClassCastException.
                                val binding = MealItemBinding(
                                    view as ConstraintLayout,
                                    container,
                                    dateTime,
                                    followed,
                                    mealName,
                                    notFollowed
                                )
                                return MealViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
