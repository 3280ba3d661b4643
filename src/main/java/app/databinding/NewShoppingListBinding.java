/*
 * Declares the data binding for the new-shopping-list screen: the create and template cards, the
 * list recycler and a shimmer placeholder, plus a view model variable set by a generated subclass.
 * LoadingView wraps the shimmer so callers show or hide the placeholder with one call each. The
 * static inflate and bind overloads resolve the fragment_new_shopping_list layout through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class NewShoppingListBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public final MaterialCardView createListCard;
    public final MaterialCardView templateCard;
    public final RecyclerView listRecycler;
    public final ShimmerFrameLayout shimmerLayout;
    public NewShoppingListViewModel viewModel;
    /** The shimmer placeholder shown while the lists load (app.measurement.chart.ValueChangeObserver). */
    public final LoadingView loadingView = new LoadingView();

    /**
     * start and stop read shimmerLayout when called, so they work even though loadingView is
     * created before the constructor assigns that field.
     */
    public final class LoadingView {
        /**
         * Makes the shimmer visible before starting it, so the animation runs on a shown view.
         */
        public void start() {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }

        /**
         * Stops the animation before hiding, so no shimmer keeps running on a GONE view.
         */
        public void stop() {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    public NewShoppingListBinding(Object bindingComponent, View root, MaterialCardView createListCard, MaterialCardView templateCard, RecyclerView listRecycler, ShimmerFrameLayout shimmerLayout) {
        // Passes 1 as the number of locally observed fields, leaving one registration slot for the
        // subclass.
        super(bindingComponent, root, 1);
        this.createListCard = createListCard;
        this.templateCard = templateCard;
        this.listRecycler = listRecycler;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(NewShoppingListViewModel viewModel);

    /**
     * Uses the default component set through DataBindingUtil.
     */
    public static NewShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_new_shopping_list, root, attachToRoot, component);
    }

    public static NewShoppingListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewShoppingListBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<NewShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_new_shopping_list, null, false, component);
    }

    public static NewShoppingListBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewShoppingListBinding bind(android.view.View view, Object component) {
        return (NewShoppingListBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_new_shopping_list);
    }
}
