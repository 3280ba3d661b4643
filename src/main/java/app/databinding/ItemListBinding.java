/*
 * Holds the title text and recycler view of the measurement category layout with its last
 * measurements, plus the category view-holder variable that a subclass binds. The static inflate
 * and bind overloads all resolve to the same layout resource, using the default binding component
 * unless one is passed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MeasurementTypeClickHandler;

public abstract class ItemListBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public MeasurementTypeClickHandler.CategoryViewHolder item;

  static {
    DEFAULT_STATE = 0;
  }

  public ItemListBinding(final Object _bindingComponent, final View _root,
      final AppCompatTextView titleText, final RecyclerView recyclerView) {
    // This layout reserves no local field ids, so the binding registers no observed objects or
    // LiveData.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(MeasurementTypeClickHandler.CategoryViewHolder Item);

    public static ItemListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil; the parent supplies layout
        // parameters even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement_category_with_last_measurements, root, attachToRoot, component);
    }

    public static ItemListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the root is not attached and receives no container layout
        // parameters.
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement_category_with_last_measurements, null, false, component);
    }

    public static ItemListBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListBinding bind(android.view.View view, Object component) {
        // Builds the binding for a view already inflated from this layout.
        return (ItemListBinding) bind(component, view, co.torravel.ikarian.R.layout.item_measurement_category_with_last_measurements);
    }
}
