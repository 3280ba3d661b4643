package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MeasurementTypeAdapter;

/**
 * Base binding for a titled list of measurement types.
 */
public abstract class ItemListBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public MeasurementTypeAdapter.MeasurementTypeItem item;

  static {
    DEFAULT_STATE = 0;
  }

  public ItemListBinding(final Object _bindingComponent, final View _root,
      final AppCompatTextView titleText, final RecyclerView recyclerView) {
    // Observes no LiveData; title and list are set from the item only.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(MeasurementTypeAdapter.MeasurementTypeItem Item);
}
