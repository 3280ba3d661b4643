package app.shoppinglist.provider;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListItemRepository;

/**
 * Each get() asks the three providers again, so whether instances are shared depends on how those
 * providers are scoped.
 */
public final class NewShoppingListItemViewModelFactory implements jm.c_2 {
  public final bo.a_2<PatientStore> itemProvider;

  public final bo.a_2<ShoppingListItemRepository> categoryProvider;

  public final bo.a_2<AnalyticsLogger> statusProvider;

  @Override
  public final Object get() {
    PatientStore settingsStorage = this.itemProvider.get();
    ShoppingListItemRepository shoppingListItemRepository = this.categoryProvider.get();
    AnalyticsLogger analyticsLogger = this.statusProvider.get();
    return new NewShoppingListItemViewModel(settingsStorage, shoppingListItemRepository, analyticsLogger);
  }

  public NewShoppingListItemViewModelFactory(bo.a_2<PatientStore> itemProvider, bo.a_2<ShoppingListItemRepository> categoryProvider, bo.a_2<AnalyticsLogger> statusProvider) {
    this.itemProvider=itemProvider;
    this.categoryProvider=categoryProvider;
    this.statusProvider=statusProvider;
  }
}
