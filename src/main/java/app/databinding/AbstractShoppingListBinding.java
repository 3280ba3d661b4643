package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding for the shopping list layout; the view model is held here and applied by the
 * subclass.
 */
public abstract class AbstractShoppingListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public ShoppingListViewModel viewModel;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractShoppingListBinding(Object _bindingComponent, View _root, FloatingActionButton fab, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        // Tracks 3 observable fields: the loading, empty and error LiveData observed by the
        // subclass.
        super(_bindingComponent, _root, 3);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ShoppingListViewModel viewModel);
}
