/*
 * Adds one named item to a shopping list. The binding fills ItemDraft and listId; saveItem, also
 * reached through save, checks both, raises loading and chains the insert onto the current patient
 * id from the store. Success goes to ItemSavedConsumer, a failure posts loading back to false, and
 * the observer is added to the base class disposables.
 */
package co.torravel.nutrium.shoppinglist.view.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.base.BaseViewModel;

import dashboard.ItemSaveFunction;

import app.dao.entity.ShoppingListItem;

import errors.ExceptionUtils;

import app.event.Event;

import handlers.ItemSavedConsumer;

import java.util.Objects;

import observers.ConsumerObserver;
import observer.FlatMapSource;

import app.service.PatientStore;

import reactive.SingleResult;

import shoppinglistrepository.ShoppingListItemRepository;

import hq.SearchUtils;

public class NewShoppingListItemViewModel extends BaseViewModel {

    public final PatientStore repository;
    public final ShoppingListItemRepository itemRepository;
    public final AnalyticsLogger analytics;

    public final MutableLiveData<Boolean> canSave = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final ItemDraft fields = new ItemDraft();
    public final MutableLiveData<Event<Boolean>> closeEvent = new MutableLiveData<>();

    @Nullable
    public Long listId;

    public NewShoppingListItemViewModel(
            PatientStore repository,
            ShoppingListItemRepository itemRepository,
            AnalyticsLogger analytics) {
        this.repository = repository;
        this.itemRepository = itemRepository;
        this.analytics = analytics;
    }

    public final class ItemDraft extends BaseObservable {
        /** The view model whose save state the binding's name watcher posts to. */
        public final NewShoppingListItemViewModel viewModel = NewShoppingListItemViewModel.this;
        public String description;
        public String name;
    }

    public final void saveItem() {
        // A missing list id or a name that SearchUtils.hasText rejects stops here. canSave is
        // posted from the name alone, so a valid name with a null listId posts true yet saves
        // nothing.
        if (listId == null || !SearchUtils.hasText(fields.name)) {
            canSave.postValue(SearchUtils.hasText(fields.name));
            return;
        }
        // Loading is posted true before subscribing; the error lambda below posts it back to
        // false, while the success path is left to ItemSavedConsumer.
        loading.postValue(true);
        ShoppingListItem item = new ShoppingListItem(listId, fields.name);
        SingleResult single = new SingleResult<>(repository.getCurrentId());
        ItemSaveFunction saveFunction = new ItemSaveFunction(this, item, 2);
        // Chains the save onto the current id; a failure clears the loading state
        ConsumerObserver observer = new ConsumerObserver<>(
                new ItemSavedConsumer(this, 2), error -> loading.postValue(false));
        // A NullPointerException from subscribeActual is rethrown unchanged, while any other
        // throwable is wrapped by ExceptionUtils with the message below.
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.subscribeActual(new FlatMapSource.Callback<>(observer, saveFunction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionUtils.wrap(e, "subscribeActual failed", e);
        }
        // Keeps the observer in disposables alongside the view model's other subscriptions.
        disposables.add(observer);
    }

    /** The done key of the name input saves the item (what saveItem does). */
    public final void save() {
        saveItem();
    }
}
