package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the new shopping list screen: two option cards, a list, and a shimmer
 * placeholder.
 */
public abstract class NewShoppingListBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public final MaterialCardView createListCard;
    public final MaterialCardView templateCard;
    public final RecyclerView listRecycler;
    public final ShimmerFrameLayout shimmerLayout;
    public NewShoppingListViewModel viewModel;

    public NewShoppingListBinding(Object bindingComponent, View root, MaterialCardView createListCard, MaterialCardView templateCard, RecyclerView listRecycler, ShimmerFrameLayout shimmerLayout) {
        // One observable slot is reserved for subclasses.
        super(bindingComponent, root, 1);
        this.createListCard = createListCard;
        this.templateCard = templateCard;
        this.listRecycler = listRecycler;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(NewShoppingListViewModel viewModel);
}
