/*
 * Holds the three views of one row, which are the ConstraintLayout root, a highlighter view and
 * the name text, and returns the root from getRoot so the row works through the ViewBinding
 * interface.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_forbidden_food: the row of one MisaVex (a colored highlighter and the name).
 */
public final class ItemForbiddenFoodBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View highlighter;
    @NonNull
    public final AppCompatTextView misaVexName;

    public ItemForbiddenFoodBinding(@NonNull ConstraintLayout rootView, @NonNull View highlighter,
            @NonNull AppCompatTextView misaVexName) {
        this.rootView = rootView;
        this.highlighter = highlighter;
        this.misaVexName = misaVexName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
