/*
 * Declares the views and variables of the shopping-list item editing layout, and the static
 * helpers that inflate or bind it. Concrete subclasses implement the two variable setters and the
 * binding logic. Every inflate and bind overload ends in ViewDataBinding with the same layout
 * resource, using the default binding component unless one is passed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.shoppinglist.view.SaveProgressButton;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditShoppingListItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  public final TextInputEditText nameInput;

  public final TextInputEditText quantityInput;

  public final TextInputEditText noteInput;

  public final FloatingActionButton deleteButton;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextInputLayout nameLayout;

  public final TextInputLayout quantityLayout;

  public final TextInputLayout noteLayout;

  /** The save button (id edit_shopping_list_item_save_button), its spinner shown while saving. */
  public final SaveProgressButton saveButton;

  public EditShoppingListItemViewModel viewModel;

  public EditShoppingListItemViewModel.QuantityFields listener;

  static {
    DEFAULT_STATE = 0;
  }

  public EditShoppingListItemBinding(final Object _bindingComponent, final View _root,
      final TextInputEditText nameInput, final TextInputEditText quantityInput,
      final TextInputEditText noteInput, final FloatingActionButton deleteButton,
      final ShimmerFrameLayout shimmerLayout, final TextInputLayout nameLayout,
      final TextInputLayout quantityLayout, final TextInputLayout noteLayout) {
    // 5 is the number of local field ids the binding may register for observed objects, which is
    // the range of localFieldId passed to onFieldChange.
    super(_bindingComponent, _root, 5);
    this.nameInput = nameInput;
    this.quantityInput = quantityInput;
    this.noteInput = noteInput;
    this.deleteButton = deleteButton;
    this.shimmerLayout = shimmerLayout;
    this.nameLayout = nameLayout;
    this.quantityLayout = quantityLayout;
    this.noteLayout = noteLayout;
    // Unlike the other views, the save button is looked up by id rather than passed in, so it is
    // null if the inflated layout lacks that id.
    this.saveButton = _root.findViewById(co.torravel.ikarian.R.id.edit_shopping_list_item_save_button);
  }

  public abstract void setViewModel(EditShoppingListItemViewModel ViewModel);

  public abstract void setListener(EditShoppingListItemViewModel.QuantityFields Listener);

    public static EditShoppingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil. When attachToRoot is false, the
        // parent still supplies layout parameters but the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditShoppingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EditShoppingListItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_edit_shopping_list_item, root, attachToRoot, component);
    }

    public static EditShoppingListItemBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root view gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditShoppingListItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<EditShoppingListItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_edit_shopping_list_item, null, false, component);
    }

    public static EditShoppingListItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditShoppingListItemBinding bind(android.view.View view, Object component) {
        // Builds a binding for an existing view inflated from this layout, with the component
        // passed explicitly.
        return (EditShoppingListItemBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_edit_shopping_list_item);
    }
}
