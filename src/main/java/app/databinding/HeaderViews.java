/*
 * Holds the views of a header layout as final fields: an outer root layout, an inner content
 * layout and a title text view, each stored unchanged by the constructor.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderViews {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;

    public HeaderViews(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            AppCompatTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
