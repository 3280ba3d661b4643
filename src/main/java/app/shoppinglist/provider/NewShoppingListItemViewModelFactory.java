/*
 * A Dagger factory that creates a new NewShoppingListItemViewModel on each get(). It fetches a
 * patient store, a shopping list item repository and an analytics logger from their providers at
 * call time. The field names do not describe what they supply; the generic types show which is
 * which.
 */
package app.shoppinglist.provider;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListItemRepository;

public final class NewShoppingListItemViewModelFactory implements dagger.internal.Factory {
  /**
   * Supplies the patient store, not an item.
   */
  public final javax.inject.Provider<PatientStore> itemProvider;

  public final javax.inject.Provider<ShoppingListItemRepository> categoryProvider;

  /**
   * Supplies the analytics logger, not a status.
   */
  public final javax.inject.Provider<AnalyticsLogger> statusProvider;

  @Override
  public final Object get() {
    PatientStore settingsStorage = this.itemProvider.get();
    ShoppingListItemRepository shoppingListItemRepository = this.categoryProvider.get();
    AnalyticsLogger analyticsLogger = this.statusProvider.get();
    return new NewShoppingListItemViewModel(settingsStorage, shoppingListItemRepository, analyticsLogger);
  }

  public NewShoppingListItemViewModelFactory(javax.inject.Provider<PatientStore> itemProvider, javax.inject.Provider<ShoppingListItemRepository> categoryProvider, javax.inject.Provider<AnalyticsLogger> statusProvider) {
    this.itemProvider=itemProvider;
    this.categoryProvider=categoryProvider;
    this.statusProvider=statusProvider;
  }
}
