/*
 * Resolves a summary row's content layout and title from an inflated view and keeps them with the
 * root layout, throwing when a required child is missing.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.torravel.ikarian.R;

public final class ItemSummaryBinding {
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;

    public ItemSummaryBinding(ConstraintLayout headerLayout, ConstraintLayout contentLayout, AppCompatTextView titleText) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /** The row's root view (item_current_or_next_meal_component_item). */
    public ConstraintLayout getRoot() {
        return headerLayout;
    }

    /** Looks up the row's views in an inflated item_current_or_next_meal_component_item. */
    public static ItemSummaryBinding bind(View rootView) {
        // id keeps the last id looked up, so the exception names the first view that was not
        // found; the root itself must be a ConstraintLayout or the cast throws.
        int id = R.id.item_current_or_next_meal_component_item_content;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.item_current_or_next_meal_component_item_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new ItemSummaryBinding((ConstraintLayout) rootView, contentLayout, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
