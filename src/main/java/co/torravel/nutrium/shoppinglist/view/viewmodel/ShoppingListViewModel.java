/*
 * Backs the screen of one shopping list. The selected list entry feeds a mapped, then
 * switch-mapped LiveData of paged items bound to this view model's coroutine scope. loadingVisible
 * is the single source from which progressVisible, errorVisible and emptyVisible are derived by
 * observer objects. loadItems raises loading and chains a fetch of the list onto the current
 * patient id, while updateChecked reads a stored entry and hands it, with the checked state, to a
 * save consumer. A listener on the items mediator starts a new completion subscription each time
 * it fires.
 */
package co.torravel.nutrium.shoppinglist.view.viewmodel;

import androidx.appcompat.widget.w_2;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsLogger;
import app.appointment.ui.ViewModelObserver;
import app.callbacks3.ViewModelConsumer;
import app.dao.entity.DietEntry;
import app.dispatch.SwitchAdapter;
import app.measurement.chart.ViewUpdateObserver;
import app.orders.ui.LiveDataObserver;
import patientui.ErrorConsumer;
import app.service.PatientStore;
import app.shoppinglist.PatientIdArgs;
import app.shoppinglist.ShoppingListIdArgs;
import app.shoppinglist.ShoppingListItemIdArgs;
import app.shoppinglist.provider.ShoppingListFetchFunction;
import app.shoppinglist.provider.ShoppingListIdFunction;
import app.shoppinglist.provider.ShoppingListSaveConsumer;
import app.shoppinglist.provider.ShoppingListUpdateConsumer;

import scopes.CoroutineScopes;

import paging.ViewFinder;

import shoppinglistrepository.ShoppingListItemRepository;
import shoppinglistrepository.ShoppingListRepository;

import co.torravel.nutrium.base.BaseViewModel;

import shoppingpaging.ShoppingListItemsMediator;
import shoppingpaging.ShoppingListItemsSource;

import completion.CompletionSource;

import errors.ExceptionUtils;

import observers.ConsumerObserver;
import observer.FlatMapSource;

import java.util.Objects;

import app.event.Event;

import io.reactivex.rxjava3.schedulers.Schedulers;

import reactive.SingleResult;

import tasks.TaskScope;

public class ShoppingListViewModel extends BaseViewModel {

    public final PatientStore repository;
    public final ShoppingListRepository listRepository;
    public final ShoppingListItemRepository itemRepository;
    public final ShoppingListItemsMediator changeNotifier;
    public final ShoppingListItemsSource shoppingListCache;
    public final AnalyticsLogger tracker;

    public final MutableLiveData<DietEntry> selectedList = new MutableLiveData<>();
    public final LiveData pagedItems;
    /**
     * Starts true and is the only input of progressVisible, errorVisible and emptyVisible.
     */
    public final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>(true);
    public final MediatorLiveData<Boolean> emptyVisible = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> errorVisible = new MediatorLiveData<>();
    /** The error indicator as the loading observer (ViewUpdateObserver kind 5) clears it: the same as errorVisible. */
    public final MediatorLiveData<Boolean> isLoading = errorVisible;
    public final MutableLiveData<Event<Boolean>> dialogEvent = new MutableLiveData<>();
    /** The error dialog's event under the name app/callbacks3/ViewModelConsumer posts it by (dialogEvent). */
    public final MutableLiveData<Event<Boolean>> showErrorEvent = dialogEvent;
    /** Told (true) after the items of the list were changed elsewhere, e.g. an item saved (app/callbacks2/ViewModelResultConsumer). */
    public final MutableLiveData<Event<Boolean>> itemsChanged = new MutableLiveData<>();
    public final MediatorLiveData<Boolean> progressVisible = new MediatorLiveData<>();
    public final MutableLiveData<Event<Runnable>> runnableEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<PatientIdArgs>> itemEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<ShoppingListIdArgs>> listEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<ShoppingListItemIdArgs>> sheetEvent = new MutableLiveData<>();
    /** A row's edit choice (the item sheet the screen opens, sheetEvent). */
    public final MutableLiveData<Event<ShoppingListItemIdArgs>> editItemEvent = sheetEvent;

    public ShoppingListViewModel(
            PatientStore repository,
            ShoppingListRepository listRepository,
            ShoppingListItemRepository itemRepository,
            ShoppingListItemsSource shoppingListCache,
            ShoppingListItemsMediator changeNotifier,
            AnalyticsLogger tracker) {
        this.repository = repository;
        this.listRepository = listRepository;
        this.itemRepository = itemRepository;
        this.shoppingListCache = shoppingListCache;
        this.changeNotifier = changeNotifier;
        this.tracker = tracker;

        TaskScope coroutineScope = CoroutineScopes.forViewModel(this);
        // selectedList is first mapped by w_2.c, then ShoppingListIdFunction switches each mapped
        // value to a new source; switchMap stops observing the previous source when the selected
        // list changes. The result is passed to ViewFinder.bindToScope with the scope from
        // CoroutineScopes.forViewModel.
        pagedItems = (LiveData) ViewFinder.bindToScope(
                Transformations.switchMap(Transformations.map(selectedList, w_2.c),
                        new ShoppingListIdFunction(this)),
                coroutineScope);

        // Each derived flag has loadingVisible as its sole source, so every loading post
        // recomputes all three through observer objects that get this view model; isLoading is the
        // same object as errorVisible.
        progressVisible.addSource(loadingVisible, new LiveDataObserver(this, 3));
        errorVisible.addSource(loadingVisible, new ViewUpdateObserver(this, 5));
        emptyVisible.addSource(loadingVisible, new ViewModelObserver(this, 6));

        // Every notification from changeNotifier runs subscribeChanges, which adds one more
        // subscription to disposables each time.
        changeNotifier.listeners.add(this::subscribeChanges);
    }

    /**
     * Raises loadingVisible, then chains ShoppingListFetchFunction for listId onto the current
     * patient id; ShoppingListUpdateConsumer takes the result and ViewModelConsumer the failure. A
     * NullPointerException from subscribeActual is rethrown as is, and other throwables are
     * wrapped.
     */
    public final void loadItems(long listId) {
        loadingVisible.postValue(true);
        SingleResult single = new SingleResult<>(repository.getCurrentId());
        ShoppingListFetchFunction fetchFunction = new ShoppingListFetchFunction(this, listId);
        // Chains the fetch onto the current id
        ConsumerObserver observer = new ConsumerObserver<>(
                new ShoppingListUpdateConsumer(this, listId),
                new ViewModelConsumer(this, 2));
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.subscribeActual(new FlatMapSource.Callback<>(observer, fetchFunction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionUtils.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    /**
     * The given id is passed to listRepository.getLocalList. The entry it emits goes, with
     * checked, to ShoppingListSaveConsumer, and failures go to ErrorConsumer. loadingVisible is
     * raised first and is not lowered in this method.
     */
    public final void updateChecked(long itemId, boolean checked) {
        loadingVisible.postValue(true);
        disposables.add(listRepository.getLocalList(itemId)
                .subscribe(new ShoppingListSaveConsumer(this, checked),
                        new ErrorConsumer(this, 3)));
    }

    /**
     * CompletionSource.INSTANCE is run on Schedulers.io() and subscribed with a SwitchAdapter over
     * shoppingListCache; the resulting subscription joins disposables.
     */
    public final void subscribeChanges() {
        disposables.add(CompletionSource.INSTANCE
                .runOn(Schedulers.io())
                .subscribe(new SwitchAdapter(shoppingListCache, 12)));
    }
}
