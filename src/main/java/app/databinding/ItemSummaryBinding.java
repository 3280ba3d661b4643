package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A plain holder of views for a summary item, with no binding logic.
 */
public final class ItemSummaryBinding {
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;

    public ItemSummaryBinding(ConstraintLayout headerLayout, ConstraintLayout contentLayout, AppCompatTextView titleText) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
