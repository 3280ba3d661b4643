/*
 * Declares the typed binding for the new shopping list item layout: it keeps the input text, save
 * button, shimmer and input layout views, plus the view model and draft state that a concrete
 * binding sets. Every static inflate and bind method resolves to the
 * fragment_new_shopping_list_item layout. The overloads without a component pass the default data
 * binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NewShoppingListItemBinding extends ViewDataBinding {

    public static final int EMPTY;

    public NewShoppingListItemViewModel viewModel;

    public NewShoppingListItemViewModel.ItemDraft uiState;

    public final TextInputEditText inputText;

    public final FloatingActionButton saveButton;

    public final ShimmerFrameLayout loadingLayout;

    public final TextInputLayout inputLayout;

    /** The name field's layout (its error) under the name app.measurement.chart.UnitObserver uses. */
    public final TextInputLayout nameInputLayout;

    /** The name field shown or hidden as a whole (app.measurement.chart.ViewObserver). */
    public final NameField nameField = new NameField();

    /**
     * Switches inputLayout between VISIBLE and GONE, so a hidden field gives up its space in the
     * layout instead of leaving a gap.
     */
    public final class NameField {
        public void show() {
            inputLayout.setVisibility(View.VISIBLE);
        }

        public void hide() {
            inputLayout.setVisibility(View.GONE);
        }
    }

    static {
        EMPTY = 0;
    }

    public NewShoppingListItemBinding(
            Object _bindingComponent,
            View _root,
            TextInputEditText inputText,
            FloatingActionButton saveButton,
            ShimmerFrameLayout loadingLayout,
            TextInputLayout inputLayout
    ) {
        // The 2 tells ViewDataBinding how many observable field slots this binding can register
        // for change tracking.
        super(_bindingComponent, _root, 2);
        this.inputText = inputText;
        this.saveButton = saveButton;
        this.loadingLayout = loadingLayout;
        this.inputLayout = inputLayout;
        // nameInputLayout is the same object as inputLayout, so an error or visibility set through
        // one shows through the other.
        this.nameInputLayout = inputLayout;
    }

    public abstract void setViewModel(NewShoppingListItemViewModel viewModel);

    public abstract void setUiState(NewShoppingListItemViewModel.ItemDraft uiState);

    public static NewShoppingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app installed one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewShoppingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding generated for it;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<NewShoppingListItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_new_shopping_list_item, root, attachToRoot, component);
    }

    public static NewShoppingListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewShoppingListItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent, the layout params of the layout's root view are not resolved against a
        // container.
        return ViewDataBinding.<NewShoppingListItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_new_shopping_list_item, null, false, component);
    }

    public static NewShoppingListItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewShoppingListItemBinding bind(android.view.View view, Object component) {
        // The layout id tells data binding which generated binding to build for an already
        // inflated view.
        return (NewShoppingListItemBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_new_shopping_list_item);
    }
}
