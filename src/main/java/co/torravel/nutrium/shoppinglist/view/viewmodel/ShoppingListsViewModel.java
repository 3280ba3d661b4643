package co.torravel.nutrium.shoppinglist.view.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.service.PatientStore;
import app.shoppinglist.OpenNewListAction;
import app.shoppinglist.ShoppingListIdArgs;
import app.shoppinglist.ShoppingListItemWithName;
import app.shoppinglist.ShoppingListWithName;
import app.shoppinglist.provider.ShoppingListDialogCallback;

import shoppinglistrepository.ShoppingListRepository;

import co.torravel.nutrium.base.BaseViewModel;

import lists.ListPaging;
import lists.ShoppingListFetcher;

import app.event.Event;

/**
 * Holds events for opening, deleting, renaming and creating shopping lists; loading and empty
 * visibility start with no value until posted.
 */
public class ShoppingListsViewModel extends BaseViewModel {

    public final ShoppingListRepository repository;
    public final ShoppingListFetcher listFetcher;
    public final ListPaging paging;

    public final PatientStore selectionStore;
    public final MutableLiveData<Event<ShoppingListItemWithName>> openListEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<ShoppingListWithName>> deleteEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<ShoppingListIdArgs>> renameEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<OpenNewListAction>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> refreshEvent = new MutableLiveData<>();

    public ShoppingListsViewModel(
            ShoppingListRepository repository,
            ShoppingListFetcher listFetcher,
            ListPaging paging,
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
