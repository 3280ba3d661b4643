/*
 * Declares the typed views of the shopping list fragment: a floating action button, a recycler
 * view, a shimmer placeholder and a loading progress bar. It also holds the view model variable,
 * set through setViewModel. Static inflate and bind overloads create or attach the binding by
 * layout id, and each short overload supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractShoppingListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * ShoppingListBinding reads this field in executeBindings and on the fab click, so it may be
     * null until setViewModel runs.
     */
    public ShoppingListViewModel viewModel;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The loading spinner (id fragment_shopping_list_pb_loading), shown and hidden by the list
     * screen's loading observer (app/avatardialog/DashboardObserver kind 4).
     */
    public final androidx.core.widget.ContentLoadingProgressBar loadingIndicator =
            (androidx.core.widget.ContentLoadingProgressBar) getRoot().findViewById(co.torravel.ikarian.R.id.fragment_shopping_list_pb_loading);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Field initializers, including the loadingIndicator lookup, run right after super returns, so
     * getRoot already holds the root view. The lookup yields null if the root lacks that id.
     */
    public AbstractShoppingListBinding(Object _bindingComponent, View _root, FloatingActionButton fab, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        // Three matches the three LiveData slots that ShoppingListBinding observes: loading, empty
        // and error visibility.
        super(_bindingComponent, _root, 3);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ShoppingListViewModel viewModel);

    public static AbstractShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates by resource id; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<AbstractShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_shopping_list, root, attachToRoot, component);
    }

    public static AbstractShoppingListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractShoppingListBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AbstractShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_shopping_list, null, false, component);
    }

    public static AbstractShoppingListBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractShoppingListBinding bind(android.view.View view, Object component) {
        // The cast assumes the view was inflated from fragment_shopping_list.
        return (AbstractShoppingListBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_shopping_list);
    }
}
