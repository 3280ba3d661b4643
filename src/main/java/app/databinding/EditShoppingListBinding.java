/*
 * Abstract data binding for the edit-shopping-list screen, inflated from
 * fragment_edit_shopping_list. It holds a text input with its layout, a save button and a shimmer
 * loading view. A concrete subclass receives the view model and the click handler through
 * setViewModel and setClickHandler and applies them to these views. The extra itemNameInputLayout
 * field is looked up by id on the root when the object is built, rather than passed to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditShoppingListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final FloatingActionButton saveButton;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The list name's input layout (id fragment_edit_shopping_list_til_name), under the name the
   * name validity observer sets the error on (app/callbacks3/PatientDashboardObserver kind 2).
   */
  public final TextInputLayout itemNameInputLayout =
      (TextInputLayout) getRoot().findViewById(co.torravel.ikarian.R.id.fragment_edit_shopping_list_til_name);

  /**
   * Set through setViewModel and null until a view model is bound.
   */
  @Bindable
  public EditShoppingListViewModel mViewModel;

  /**
   * Click handler set through setClickHandler; it stays null if none is given.
   */
  @Bindable
  public EditShoppingListViewModel.EditShoppingListHandler mHandler;

  static {
    DEFAULT_VALUE = 0;
  }

  public EditShoppingListBinding(Object _bindingComponent, View _root,
      TextInputEditText inputField, FloatingActionButton saveButton,
      ShimmerFrameLayout loadingView, TextInputLayout inputLayout) {
    // The 2 reserves two local observable field slots in the base class for the subclass to track.
    super(_bindingComponent, _root, 2);
    this.inputField = inputField;
    this.saveButton = saveButton;
    this.loadingView = loadingView;
    this.inputLayout = inputLayout;
  }

  public abstract void setViewModel(@Nullable EditShoppingListViewModel viewModel);

  public abstract void setClickHandler(@Nullable EditShoppingListViewModel.EditShoppingListHandler clickHandler);

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the
     * view; when it is true, the inflated view is added to root.
     */
    public static EditShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EditShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_edit_shopping_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout parameters apply and the caller must place
     * the returned root.
     */
    public static EditShoppingListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditShoppingListBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<EditShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_edit_shopping_list, null, false, component);
    }

    /**
     * Wraps an existing fragment_edit_shopping_list view rather than inflating a new one.
     */
    public static EditShoppingListBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditShoppingListBinding bind(android.view.View view, Object component) {
        return (EditShoppingListBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_edit_shopping_list);
    }
}
