package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListRepository;

import shoppingpaging.ShoppingListsManager;
import shoppingpaging.ShoppingListsRefresher;

/**
 * A fresh set of dependencies is fetched from the providers on each get().
 */
public final class ShoppingListsViewModelFactory implements jm.c_2 {
  public final bo.a_2<ShoppingListRepository> listProvider;

  public final bo.a_2<ShoppingListsManager> callbackProvider;

  public final bo.a_2<ShoppingListsRefresher> repositoryProvider;

  public final bo.a_2<PatientStore> sessionProvider;

  @Override
  public final Object get() {
    ShoppingListRepository shoppingListRepository = this.listProvider.get();
    ShoppingListsManager listsManager = this.callbackProvider.get();
    ShoppingListsRefresher listsRefresher = this.repositoryProvider.get();
    PatientStore settingsStorage = this.sessionProvider.get();
    return new ShoppingListsViewModel(shoppingListRepository, listsManager, listsRefresher, settingsStorage);
  }

  public ShoppingListsViewModelFactory(bo.a_2<ShoppingListRepository> listProvider, bo.a_2<ShoppingListsManager> callbackProvider, bo.a_2<ShoppingListsRefresher> repositoryProvider, bo.a_2<PatientStore> sessionProvider) {
    this.listProvider=listProvider;
    this.callbackProvider=callbackProvider;
    this.repositoryProvider=repositoryProvider;
    this.sessionProvider=sessionProvider;
  }
}
