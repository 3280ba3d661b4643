package app.shoppinglist.provider;

import app.analytics.AnalyticsLogger;

import android.content.Context;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import app.service.PatientStore;

import app.callbacks5.ScheduleRepository;

import shoppinglistrepository.ShoppingListRepository;

/**
 * The argument order in get() must match the view model constructor. Two providers share no type,
 * so a swapped order here would not compile, but it still has to follow the constructor.
 */
public final class NewShoppingListViewModelFactory implements jm.c_2 {
  public final bo.a_2<ShoppingListRepository> listProvider;

  public final bo.a_2<PatientStore> settingsProvider;

  public final bo.a_2<ScheduleRepository> repositoryProvider;

  public final bo.a_2<Context> contextProvider;

  public final bo.a_2<AnalyticsLogger> statusProvider;

  @Override
  public final Object get() {
    ShoppingListRepository shoppingListRepository = this.listProvider.get();
    PatientStore settingsStorage = this.settingsProvider.get();
    ScheduleRepository scheduleRepository = this.repositoryProvider.get();
    Context context = this.contextProvider.get();
    AnalyticsLogger analyticsLogger = this.statusProvider.get();
    return new NewShoppingListViewModel(shoppingListRepository, settingsStorage, scheduleRepository, context, analyticsLogger);
  }

  public NewShoppingListViewModelFactory(bo.a_2<ShoppingListRepository> listProvider, bo.a_2<PatientStore> settingsProvider, bo.a_2<ScheduleRepository> repositoryProvider, bo.a_2<Context> contextProvider, bo.a_2<AnalyticsLogger> statusProvider) {
    this.listProvider=listProvider;
    this.settingsProvider=settingsProvider;
    this.repositoryProvider=repositoryProvider;
    this.contextProvider=contextProvider;
    this.statusProvider=statusProvider;
  }
}
