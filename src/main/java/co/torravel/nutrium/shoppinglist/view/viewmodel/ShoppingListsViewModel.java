package co.torravel.nutrium.shoppinglist.view.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.service.PatientStore;
import app.shoppinglist.OpenNewListAction;
import app.shoppinglist.ShoppingListIdArgs;
import app.shoppinglist.ShoppingListItemWithName;
import app.shoppinglist.ShoppingListWithName;
import app.shoppinglist.provider.ShoppingListDialogCallback;

import shoppinglistrepository.ShoppingListRepository;

import co.torravel.nutrium.base.BaseViewModel;

import shoppingpaging.ShoppingListsRefresher;
import shoppingpaging.ShoppingListsManager;

import app.event.Event;

/**
 * Holds events for opening, deleting, renaming and creating shopping lists; loading and empty
 * visibility start with no value until posted.
 */
public class ShoppingListsViewModel extends BaseViewModel {

    public final ShoppingListRepository repository;
    public final ShoppingListsManager listFetcher;
    public final ShoppingListsRefresher paging;

    public final PatientStore selectionStore;
    public final MutableLiveData<Event<ShoppingListItemWithName>> openListEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<ShoppingListWithName>> deleteEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<ShoppingListIdArgs>> renameEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<OpenNewListAction>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> refreshEvent = new MutableLiveData<>();
    /** The row menu's edit and duplicate choices (the rename and duplicate events the screen observes). */
    public final MutableLiveData<Event<ShoppingListIdArgs>> editShoppingListEvent = renameEvent;
    public final MutableLiveData<Event<ShoppingListWithName>> duplicateShoppingListEvent = deleteEvent;
    /** The lists state posted by the screen's load-state listener: nothing loaded and no rows (the binding's loadingVisible, which shows the empty text). */
    public final MutableLiveData<Boolean> emptyStateVisible = loadingVisible;
    /** Whether the adapter holds rows after the last load state (the binding's emptyVisible, which shows the list). */
    public final MutableLiveData<Boolean> hasItems = emptyVisible;
    /** The swipe-to-refresh spinner; it follows the loading flag of the base view model. */
    public final ObservableBoolean isRefreshing = loading;

    public ShoppingListsViewModel(
            ShoppingListRepository repository,
            ShoppingListsManager listFetcher,
            ShoppingListsRefresher paging,
            PatientStore selectionStore) {
        this.repository = repository;
        this.listFetcher = listFetcher;
        this.paging = paging;
        this.selectionStore = selectionStore;

        // Registers a dialog callback tied to paging on the fetcher's listeners; it is added per
        // view model and never removed here.
        listFetcher.listeners.add(new ShoppingListDialogCallback(paging));
    }
}
