/*
 * Holds a header row's root constraint layout with its title and value text views, each assigned
 * once by the constructor from views the caller has already found.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding2 {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;

    public ItemHeaderBinding2(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
