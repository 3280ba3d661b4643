/*
 * A Dagger factory that creates a new ShoppingListViewModel on each get() from six providers: a
 * patient store, a shopping list repository, an item repository, an items source, an items
 * mediator and an analytics logger. Each provider is called once per get(), so whether view models
 * share instances depends on how those providers are scoped. The field names do not describe what
 * they supply; the generic types do.
 */
package app.shoppinglist.provider;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListItemRepository;
import shoppinglistrepository.ShoppingListRepository;

import shoppingpaging.ShoppingListItemsMediator;
import shoppingpaging.ShoppingListItemsSource;

public final class ShoppingListViewModelFactory implements dagger.internal.Factory {
  /**
   * Supplies the patient store.
   */
  public final javax.inject.Provider<PatientStore> sessionProvider;

  public final javax.inject.Provider<ShoppingListRepository> listProvider;

  /**
   * Supplies the shopping list item repository, not categories.
   */
  public final javax.inject.Provider<ShoppingListItemRepository> categoryProvider;

  /**
   * Supplies the items source, not settings.
   */
  public final javax.inject.Provider<ShoppingListItemsSource> settingsProvider;

  /**
   * Supplies the items mediator, not a status.
   */
  public final javax.inject.Provider<ShoppingListItemsMediator> statusProvider;

  /**
   * Supplies the analytics logger, not a repository.
   */
  public final javax.inject.Provider<AnalyticsLogger> repositoryProvider;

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

  public ShoppingListViewModelFactory(javax.inject.Provider<PatientStore> sessionProvider, javax.inject.Provider<ShoppingListRepository> listProvider, javax.inject.Provider<ShoppingListItemRepository> categoryProvider, javax.inject.Provider<ShoppingListItemsSource> settingsProvider, javax.inject.Provider<ShoppingListItemsMediator> statusProvider, javax.inject.Provider<AnalyticsLogger> repositoryProvider) {
    this.sessionProvider=sessionProvider;
    this.listProvider=listProvider;
    this.categoryProvider=categoryProvider;
    this.settingsProvider=settingsProvider;
    this.statusProvider=statusProvider;
    this.repositoryProvider=repositoryProvider;
  }
}
