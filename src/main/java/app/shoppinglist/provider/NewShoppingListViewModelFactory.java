/*
 * A Dagger factory that creates a NewShoppingListViewModel on each get() from five providers: a
 * shopping list repository, a patient store, a schedule repository, an Android context and an
 * analytics logger. The providers are read in constructor order at call time, so each view model
 * receives whatever instances the providers hand out at that moment.
 */
package app.shoppinglist.provider;

import app.analytics.AnalyticsLogger;

import android.content.Context;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import app.service.PatientStore;

import app.callbacks5.ScheduleRepository;

import shoppinglistrepository.ShoppingListRepository;

public final class NewShoppingListViewModelFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<ShoppingListRepository> listProvider;

  /**
   * Supplies the patient store that the view model receives as its settings storage.
   */
  public final javax.inject.Provider<PatientStore> settingsProvider;

  /**
   * Supplies the schedule repository.
   */
  public final javax.inject.Provider<ScheduleRepository> repositoryProvider;

  public final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the analytics logger, not a status value.
   */
  public final javax.inject.Provider<AnalyticsLogger> statusProvider;

  @Override
  public final Object get() {
    ShoppingListRepository shoppingListRepository = this.listProvider.get();
    PatientStore settingsStorage = this.settingsProvider.get();
    ScheduleRepository scheduleRepository = this.repositoryProvider.get();
    Context context = this.contextProvider.get();
    AnalyticsLogger analyticsLogger = this.statusProvider.get();
    return new NewShoppingListViewModel(shoppingListRepository, settingsStorage, scheduleRepository, context, analyticsLogger);
  }

  public NewShoppingListViewModelFactory(javax.inject.Provider<ShoppingListRepository> listProvider, javax.inject.Provider<PatientStore> settingsProvider, javax.inject.Provider<ScheduleRepository> repositoryProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsLogger> statusProvider) {
    this.listProvider=listProvider;
    this.settingsProvider=settingsProvider;
    this.repositoryProvider=repositoryProvider;
    this.contextProvider=contextProvider;
    this.statusProvider=statusProvider;
  }
}
