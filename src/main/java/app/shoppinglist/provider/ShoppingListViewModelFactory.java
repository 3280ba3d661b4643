package app.shoppinglist.provider;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListItemRepository;
import shoppinglistrepository.ShoppingListRepository;

import shoppingpaging.ShoppingListItemsMediator;
import shoppingpaging.ShoppingListItemsSource;

/**
 * The field names do not match the types they provide; go by the generic types. The order in get()
 * follows the view model constructor.
 */
public final class ShoppingListViewModelFactory implements jm.c_2 {
  public final bo.a_2<PatientStore> sessionProvider;

  public final bo.a_2<ShoppingListRepository> listProvider;

  public final bo.a_2<ShoppingListItemRepository> categoryProvider;

  public final bo.a_2<ShoppingListItemsSource> settingsProvider;

  public final bo.a_2<ShoppingListItemsMediator> statusProvider;

  public final bo.a_2<AnalyticsLogger> repositoryProvider;

  @Override
  public final Object get() {
    PatientStore settingsStorage = this.sessionProvider.get();
    ShoppingListRepository shoppingListRepository = this.listProvider.get();
    ShoppingListItemRepository shoppingListItemRepository = this.categoryProvider.get();
    ShoppingListItemsSource itemsSource = this.settingsProvider.get();
    ShoppingListItemsMediator itemsMediator = this.statusProvider.get();
    AnalyticsLogger analyticsLogger = this.repositoryProvider.get();
    return new ShoppingListViewModel(settingsStorage, shoppingListRepository, shoppingListItemRepository, itemsSource, itemsMediator, analyticsLogger);
  }

  public ShoppingListViewModelFactory(bo.a_2<PatientStore> sessionProvider, bo.a_2<ShoppingListRepository> listProvider, bo.a_2<ShoppingListItemRepository> categoryProvider, bo.a_2<ShoppingListItemsSource> settingsProvider, bo.a_2<ShoppingListItemsMediator> statusProvider, bo.a_2<AnalyticsLogger> repositoryProvider) {
    this.sessionProvider=sessionProvider;
    this.listProvider=listProvider;
    this.categoryProvider=categoryProvider;
    this.settingsProvider=settingsProvider;
    this.statusProvider=statusProvider;
    this.repositoryProvider=repositoryProvider;
  }
}
