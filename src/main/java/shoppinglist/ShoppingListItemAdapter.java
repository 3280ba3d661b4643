/*
 * Lists the items of one shopping list in a diffing adapter, each row with a popup menu to remove
 * or edit. Binding pins the name to the row's bottom for manual items and frees it for automatic
 * ones. ShoppingListItemPopupListener forwards menu clicks to the holder's onOptionSelected, which
 * casts the adapter's listener to ShoppingListFragment. Remove runs a reactive chain over the view
 * model's repository; edit posts a one-shot event with the item id.
 */
package shoppinglist;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import adapter.DiffAdapter;
import callbacks.ViewModelCallback;
import app.databinding.ShoppingListItemBinding;
import app.dao.entity.ShoppingListItem;
import app.event.Event;
import errors.ExceptionUtils;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import fitness.ItemMapper;
import app.shoppinglist.ShoppingListItemIdArgs;
import observers.ConsumerObserver;
import observers.FlatMapOperator;
import reactive.Source;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Objects;

public final class ShoppingListItemAdapter extends DiffAdapter<ShoppingListItem, ShoppingListItemAdapter.ShoppingListItemViewHolder> {
    public final ShoppingListItemListener listener;

    public ShoppingListItemAdapter(ShoppingListItemListener listener) {
        super(shoppingListItemDiff);
        this.listener = listener;
    }

    /**
     * Row identity relies on ShoppingListItem.equals; content compares the removed flag, display
     * name, sort order and weight, with null-safe comparison for the last three.
     */
    public static final DiffUtil.ItemCallback<ShoppingListItem> shoppingListItemDiff = new DiffUtil.ItemCallback<ShoppingListItem>() {
        @Override
        public boolean areContentsTheSame(ShoppingListItem oldItem, ShoppingListItem newItem) {
            return oldItem.isRemoved() == newItem.isRemoved()
                && Objects.equals(oldItem.displayName(), newItem.displayName())
                && Objects.equals(oldItem.sortOrder, newItem.sortOrder)
                && Objects.equals(oldItem.weight, newItem.weight);
        }

        @Override
        public boolean areItemsTheSame(ShoppingListItem oldItem, ShoppingListItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull @Override
    public ShoppingListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ShoppingListItemBinding binding = (ShoppingListItemBinding) androidx.databinding.DataBindingUtil.inflate(
            inflater, R.layout.item_shopping_list_item, parent, false, null
        );
        return new ShoppingListItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingListItemViewHolder holder, int position) {
        ShoppingListItem item = getItem(position);

        // A null item leaves the holder showing its previous content.
        if (item != null) {
            holder.item = item;
            holder.binding.setItem(holder);
            holder.binding.executePendingBindings();

            boolean isAutomatic = holder.item.isAutomatic();

            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) holder.binding.nameText.getLayoutParams();
            // Automatic items leave the name's bottom unconstrained; manual items pin it to the
            // root layout's bottom. requestLayout then applies the in-place change.
            if (isAutomatic) {
                constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            } else {
                constraintLayoutParams.bottomToBottom = holder.binding.rootLayout.getId();
            }

            holder.binding.nameText.requestLayout();
        }
    }

    public final class ShoppingListItemViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of this row (its listener is the screen). */
        public final ShoppingListItemAdapter adapter = ShoppingListItemAdapter.this;
        public final ShoppingListItemBinding binding;
        public final PopupMenu popupMenu;
        public ShoppingListItem item;

        public ShoppingListItemViewHolder(ShoppingListItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Anchored to the item's icon image and created once per holder.
            popupMenu = new PopupMenu(itemView.getContext(), binding.iconImage);
            popupMenu.getMenuInflater().inflate(R.menu.menu_shopping_list_item_options, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new ShoppingListItemPopupListener(this));
        }

        /**
         * The listener must be a ShoppingListFragment. Remove loads the repository, maps the
         * result with ItemMapper for this item, and sends the outcome to the view model callback;
         * errors go to RxJava's missing-error handler. A NullPointerException propagates
         * unchanged, any other throwable is wrapped, and the observer joins the view model's
         * disposables.
         */
        public void onOptionSelected(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_options_remove) {
                ShoppingListViewModel viewModel = ((ShoppingListFragment) listener).viewModel;
                CompositeDisposable disposables = viewModel.disposables;
                Source source = new Source<>(viewModel.repository.load());
                ItemMapper mapper = new ItemMapper(viewModel, item, 3);
                ViewModelCallback onSuccess = new ViewModelCallback(viewModel, 5);
                Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                ConsumerObserver resultObserver = new ConsumerObserver<>(onSuccess, onError);
                Objects.requireNonNull(resultObserver, "observer is null");
                try {
                    source.subscribeActual(new FlatMapOperator.MapperObserver<>(resultObserver, mapper));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ExceptionUtils.wrap(e, "subscribeActual failed", e);
                }
                // Kept so the subscription is disposed together with the view model
                disposables.add(resultObserver);
            } else if (itemId == R.id.menu_options_edit) {
                ((ShoppingListFragment) listener).viewModel.editItemEvent
                    .postValue(new Event<>(new ShoppingListItemIdArgs(item.id)));
            }
        }
    }

    /**
     * Marker type for the screen behind the adapter; onOptionSelected casts it to the fragment.
     */
    public interface ShoppingListItemListener {}
}
