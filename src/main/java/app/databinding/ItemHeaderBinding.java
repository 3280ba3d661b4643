/*
 * Immutable holder for a header row's root layout and its two text views, filled by the
 * constructor and exposed as public final fields with no view lookup of its own.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public ItemHeaderBinding(ConstraintLayout rootLayout, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
