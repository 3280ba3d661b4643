/*
 * Lists shopping lists, held as DietEntry rows, in a diffing adapter where each row has a popup
 * menu to remove, edit or duplicate. Binding chooses one layout for an automatic list (non-null
 * quantity) or a non-empty manual one, and another for an empty manual list. A menu click goes
 * through ShoppingListPopupListener into the holder's onOptionSelected, which casts the adapter's
 * listener to ShoppingListsFragment to reach its view model. Remove runs a reactive chain over the
 * view model's selection store; edit and duplicate post one-shot events.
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
import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import adapter.DiffAdapter;
import consumers.ViewModelConsumer;
import app.databinding.ItemShoppingListBinding;
import app.dao.entity.DietEntry;
import app.event.Event;
import errors.ExceptionUtils;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import mapping.EntityMapper;
import app.shoppinglist.ShoppingListIdArgs;
import app.shoppinglist.ShoppingListWithName;
import observers.ConsumerObserver;
import observers.FlatMapOperator;
import app.recipe.card.RecipePredicates;
import reactive.Source;

import io.reactivex.rxjava3.disposables.CompositeDisposable;


import java.util.ArrayList;
import java.util.Objects;

public final class ShoppingListAdapter extends DiffAdapter<DietEntry, ShoppingListAdapter.ShoppingListViewHolder> {
    public final ShoppingListListener listener;

    public ShoppingListAdapter(ShoppingListListener listener) {
        // The static diff callback is initialised when the class loads, before any constructor
        // runs, even though it is declared below.
        super(shoppingListDiff);
        this.listener = listener;
    }

    /**
     * Rows match by id; content compares description and both minute fields, and the old item's
     * description must be non-null because equals is called on it.
     */
    public static final DiffUtil.ItemCallback<DietEntry> shoppingListDiff = new DiffUtil.ItemCallback<DietEntry>() {
        @Override
        public boolean areContentsTheSame(DietEntry oldItem, DietEntry newItem) {
            return oldItem.description.equals(newItem.description)
                && oldItem.startMinute == newItem.startMinute
                && oldItem.endMinute == newItem.endMinute;
        }

        @Override
        public boolean areItemsTheSame(DietEntry oldItem, DietEntry newItem) {
            return oldItem.id.equals(newItem.id);
        }
    };

    @NonNull @Override
    public ShoppingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemShoppingListBinding itemShoppingListBinding = (ItemShoppingListBinding) androidx.databinding.DataBindingUtil.inflate(
            inflater, R.layout.item_shopping_list, parent, false, null);
        return new ShoppingListViewHolder(itemShoppingListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingListViewHolder holder, int position) {
        DietEntry item = getItem(position);

        // A null item skips binding, so the holder keeps whatever it showed before.
        if (item != null) {
            holder.item = item;
            holder.binding.setItem(holder);
            holder.binding.executePendingBindings();

            ConstraintLayout.LayoutParams nameLayoutParams = (ConstraintLayout.LayoutParams) holder
                .binding.nameText.getLayoutParams();
            ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) holder
                .binding.iconView.getLayoutParams();

            boolean isAutomatic = holder.item.quantity != null;

            // An empty manual list pins the name to the parent's bottom and centres the icon (bias
            // 0.5). Otherwise the name's bottom constraint is cleared (-1) and the icon is
            // top-aligned (bias 0). The params are changed in place, so the requestLayout calls
            // below are what make the change take effect.
            if (!isAutomatic && holder.hasNoItems()) {
                nameLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                iconLayoutParams.verticalBias = 0.5f;
            } else {
                nameLayoutParams.bottomToBottom = -1;
                iconLayoutParams.verticalBias = 0;
            }

            holder.binding.nameText.requestLayout();
            holder.binding.iconView.requestLayout();
        }
    }

    public final class ShoppingListViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of this row (its listener is the screen). */
        public final ShoppingListAdapter adapter = ShoppingListAdapter.this;
        public final ItemShoppingListBinding binding;
        /**
         * Anchored to the row's icon and built once per holder, so recycled rows reuse the same
         * menu.
         */
        public final PopupMenu popupMenu;
        public DietEntry item;

        public ShoppingListViewHolder(ItemShoppingListBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            popupMenu = new PopupMenu(itemView.getContext(), binding.iconView);
            popupMenu.getMenuInflater().inflate(R.menu.menu_shopping_list_options, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new ShoppingListPopupListener(this));
        }

        /**
         * For an enabled entry, counts the items passing ACTIVE_FILTER, so 4 items with 3 active
         * give 3; toIntExact throws ArithmeticException past the int range. For a disabled entry,
         * endMinute is returned as the count.
         */
        public int getQuantity() {
            return item.enabled
                ? Math.toIntExact(item.getItems().stream().filter(RecipePredicates.ACTIVE_FILTER).count())
                : item.endMinute;
        }

        /**
         * For an enabled entry, getItems must return an ArrayList or the cast throws; a disabled
         * entry counts as empty when startMinute is 0.
         */
        public boolean hasNoItems() {
            return item.enabled
                ? ((ArrayList) item.getItems()).isEmpty()
                : item.startMinute == 0;
        }

        /**
         * The listener must be a ShoppingListsFragment. Remove loads the selection store, maps the
         * result with EntityMapper for this item, and passes the outcome to the view model's
         * consumer; errors go to RxJava's missing-error handler. A NullPointerException from
         * subscribing propagates unchanged, while any other throwable is wrapped. Edit posts the
         * entry id, and duplicate posts the id with the description.
         */
        public void onOptionSelected(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_options_remove) {
                ShoppingListsViewModel viewModel = ((ShoppingListsFragment) listener).viewModel;
                CompositeDisposable disposables = viewModel.disposables;
                Source source = new Source<>(viewModel.selectionStore.load());
                EntityMapper mapper = new EntityMapper(viewModel, item, 3);
                ViewModelConsumer onSuccess = new ViewModelConsumer(viewModel, 3);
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
                ((ShoppingListsFragment) listener).viewModel.editShoppingListEvent
                    .postValue(new Event<>(new ShoppingListIdArgs(item.id)));
            } else if (itemId == R.id.menu_options_duplicate) {
                ((ShoppingListsFragment) listener).viewModel.duplicateShoppingListEvent
                    .postValue(new Event<>(new ShoppingListWithName(item.id, item.description)));
            }
        }
    }

    /**
     * Marker type for the screen behind the adapter; onOptionSelected casts it to the fragment.
     */
    public interface ShoppingListListener {}
}
