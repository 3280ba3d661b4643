/*
 * A Dagger factory that creates a ShoppingListsViewModel from a list repository, a
 * ShoppingListsManager, a ShoppingListsRefresher and a patient store. Each is read from its
 * provider on every get() call.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListRepository;

import shoppingpaging.ShoppingListsManager;
import shoppingpaging.ShoppingListsRefresher;

public final class ShoppingListsViewModelFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<ShoppingListRepository> listProvider;

  /**
   * Supplies the ShoppingListsManager, not a callback; ContextServiceFactory builds this type for
   * nonzero kinds.
   */
  public final javax.inject.Provider<ShoppingListsManager> callbackProvider;

  /**
   * Supplies the refresher, not a repository; ShoppingListDialogCallback runs this type's action
   * on dismiss.
   */
  public final javax.inject.Provider<ShoppingListsRefresher> repositoryProvider;

  /**
   * Supplies the patient store.
   */
  public final javax.inject.Provider<PatientStore> sessionProvider;

  @Override
  public final Object get() {
    ShoppingListRepository shoppingListRepository = this.listProvider.get();
    ShoppingListsManager listsManager = this.callbackProvider.get();
    ShoppingListsRefresher listsRefresher = this.repositoryProvider.get();
    PatientStore settingsStorage = this.sessionProvider.get();
    return new ShoppingListsViewModel(shoppingListRepository, listsManager, listsRefresher, settingsStorage);
  }

  public ShoppingListsViewModelFactory(javax.inject.Provider<ShoppingListRepository> listProvider, javax.inject.Provider<ShoppingListsManager> callbackProvider, javax.inject.Provider<ShoppingListsRefresher> repositoryProvider, javax.inject.Provider<PatientStore> sessionProvider) {
    this.listProvider=listProvider;
    this.callbackProvider=callbackProvider;
    this.repositoryProvider=repositoryProvider;
    this.sessionProvider=sessionProvider;
  }
}
