/*
 * Shows a list of MisaVex entries in a RecyclerView, one row per entry displaying its name.
 * onCreateViewHolder inflates the item layout and builds its binding by hand, checking each
 * required child view. onBindViewHolder reads the public items list by position, so callers must
 * fill items and notify the adapter themselves. MisaVexDiffCallback compares two lists for
 * DiffUtil, matching rows by id and treating them as unchanged when their names agree.
 */
package app.mimevik

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.torravel.ikarian.R
import databinding.ItemForbiddenFoodBinding
import app.recommendation.observers.FoodContract.MisaVex
import ui.ViewInflater
import androidx.viewbinding.ViewBindings

class MisaVexAdapter : RecyclerView.Adapter<MisaVexAdapter.MisaVexViewHolder>() {
    val items = ArrayList<MisaVex>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MisaVexViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_forbidden_food, parent, false)
        // ID of the child view being looked up, reported if it is missing
        var missingId = R.id.item_forbidden_food_highlighter
        val highlighter: View? = ViewBindings.findChildViewById<View>(view, R.id.item_forbidden_food_highlighter)
        // Each lookup sets missingId before it runs, so the exception names the first child that
        // failed to resolve; a layout lacking only the name view reports item_forbidden_food_name.
        if (highlighter != null) {
            missingId = R.id.item_forbidden_food_name
            val name = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_forbidden_food_name)
            if (name != null) {
                // The cast assumes the inflated root is a ConstraintLayout, and throws a
                // ClassCastException otherwise.
                val binding = ItemForbiddenFoodBinding(view as ConstraintLayout, highlighter, name)
                return MisaVexViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: MisaVexViewHolder, position: Int) {
        items[position].let {
            holder.binding.misaVexName.text = it.name
        }
    }

    override fun getItemCount() = items.size

    class MisaVexDiffCallback(
        val oldFoods: List<MisaVex>,
        val newFoods: List<MisaVex>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldFoods.size

        override fun getNewListSize() = newFoods.size

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            oldFoods[oldPosition].name == newFoods[newPosition].name

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            oldFoods[oldPosition].id == newFoods[newPosition].id
    }

    class MisaVexViewHolder(val binding: ItemForbiddenFoodBinding) :
        RecyclerView.ViewHolder(binding.root)
}
