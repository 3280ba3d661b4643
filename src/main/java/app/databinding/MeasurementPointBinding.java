package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MeasurementPointBinding extends ViewDataBinding {
    public static final int sNoId = 0;
    public final AppCompatTextView dateText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView valueText;

    /**
     * Views are passed in date, unit, value order; subclasses must map their slots to match.
     */
    public MeasurementPointBinding(Object component, View view, AppCompatTextView dateText, AppCompatTextView unitText, AppCompatTextView valueText) {
        super(component, view, 0);
        this.dateText = dateText;
        this.unitText = unitText;
        this.valueText = valueText;
    }
}
