/*
 * Abstract data-binding class for the shopping-lists fragment layout. It holds an add button, a
 * list and a swipe-refresh layout as final fields, plus a view-model slot that a subclass fills
 * through setViewModel. The list and refresh layout are also stored under a second name each. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to variants
 * that inflate or bind fragment_shopping_lists.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ShoppingListsBinding extends ViewDataBinding {
    public static final int baseId;
    public ShoppingListsViewModel viewModel;
    public final FloatingActionButton addButton;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    /** The list and the refresh layout under the names the generated subclass uses. */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        baseId = 0;
    }

    public ShoppingListsBinding(Object bindingComponent, View root, FloatingActionButton addButton, RecyclerView listView, SwipeRefreshLayout refreshLayout) {
        // The 4 reserves four observable-field slots for the subclass's registrations.
        super(bindingComponent, root, 4);

        this.addButton = addButton;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        // recyclerView and listView, like swipeRefreshLayout and refreshLayout, hold the same
        // instances, so both names reach one view.
        this.recyclerView = listView;
        this.swipeRefreshLayout = refreshLayout;
    }

    public abstract void setViewModel(ShoppingListsViewModel ViewModel);

    public static ShoppingListsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShoppingListsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_shopping_lists, root, attachToRoot, component);
    }

    public static ShoppingListsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the root gets no parent-derived layout
        // params here.
        return ViewDataBinding.<ShoppingListsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_shopping_lists, null, false, component);
    }

    public static ShoppingListsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListsBinding bind(android.view.View view, Object component) {
        // The cast relies on ViewDataBinding.bind returning this binding type for
        // fragment_shopping_lists.
        return (ShoppingListsBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_shopping_lists);
    }
}
