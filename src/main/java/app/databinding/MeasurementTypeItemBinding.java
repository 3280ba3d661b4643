package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.MeasurementTypeAdapter;

/**
 * Base binding for one measurement type row. The view model is the row's view holder.
 */
public abstract class MeasurementTypeItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView unitView;
    public final AppCompatTextView detailView;
    public MeasurementTypeAdapter.MeasurementTypeViewHolder mItemViewModel;

    public MeasurementTypeItemBinding(Object _bindingComponent, View _root
        , AppCompatTextView titleView
        , AppCompatTextView valueView
        , AppCompatTextView unitView
        , AppCompatTextView detailView
    ) {
        // Zero observable fields: rows are refreshed only through setItemViewModel.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.detailView = detailView;
    }
    public abstract void setItemViewModel(MeasurementTypeAdapter.MeasurementTypeViewHolder itemViewModel);

}
