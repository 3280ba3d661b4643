/*
 * Holds the state of the screen that renames a shopping list. The binding writes the name through
 * EditShoppingListHandler.setName, which stores each changed name, posts to nameValid whether it
 * has text and tells the binding the property changed; handler is the same object as nameField.
 * The stored entry and its id are plain fields, while saving and closeEvent carry the save
 * progress and the close signal to observers.
 */
package co.torravel.nutrium.shoppinglist.view.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.dao.entity.DietEntry;
import app.service.PatientStore;

import shoppinglistrepository.ShoppingListRepository;

import co.torravel.nutrium.base.BaseViewModel;

import hq.SearchUtils;

import java.util.Objects;

import app.event.Event;

public class EditShoppingListViewModel extends BaseViewModel {

    public final PatientStore repository;
    public final ShoppingListRepository listRepository;
    public final MutableLiveData<Boolean> nameValid = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> saving = new MutableLiveData<>(false);
    public final EditShoppingListHandler nameField = new EditShoppingListHandler();
    /** The name form under the name the list binding's save reads. */
    public final EditShoppingListHandler handler = nameField;
    /** The edited list as stored on the device (set once the screen has read it; null before). */
    public DietEntry shoppingList;
    public final MutableLiveData<Event<Boolean>> closeEvent = new MutableLiveData<>();
    @Nullable
    public Long listId;

    public EditShoppingListViewModel(
            PatientStore repository, ShoppingListRepository listRepository) {
        this.repository = repository;
        this.listRepository = listRepository;
    }

    public final class EditShoppingListHandler extends BaseObservable {
        @Nullable
        public String name;

        public final void setName(String name) {
            // Equal names, null against null included, return early, so a repeated binding write
            // posts nothing and fires no property change.
            if (!Objects.equals(name, this.name)) {
                this.name = name;
                // postValue delivers on the main thread later; a name that SearchUtils.hasText
                // rejects posts false.
                EditShoppingListViewModel.this.nameValid.postValue(
                        SearchUtils.hasText(name));
                notifyPropertyChanged(24);
            }
        }
    }
}
