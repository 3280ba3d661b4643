/*
 * Serves three bindings by id. An id of 0 creates the v2 PatientService from Retrofit, 1 returns a
 * FirebaseAnalyticsLogger once it is confirmed non-null, and any other id builds an
 * EditShoppingListItemViewModel. The three-argument constructor takes the id explicitly; the
 * two-provider constructor sets it to 2 for the view model.
 */
package app.di2;

import shoppinglistrepository.ShoppingListItemRepository;
import co.torravel.nutrium.patient.network.v2.PatientService;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel;
import app.service.PatientStore;
import retrofit2.Retrofit;
import app.analytics.FirebaseAnalyticsLogger;
import z.ServiceModule;

import java.util.Objects;

public final class PatientServiceV2Factory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  /**
   * With an id of 2 or more, the module argument must be a Provider, because the default branch
   * casts dependency to one.
   */
  public PatientServiceV2Factory(Object module, javax.inject.Provider provider, int id) {
      this.id = id;
      this.dependency = module;
      this.provider = provider;
    }

  public PatientServiceV2Factory(javax.inject.Provider provider, javax.inject.Provider other) {
      this.id = 2;
      this.provider = provider;
      this.dependency = other;
    }

  @Override public final Object get() {
    switch(id) {
      case 0: {
        ServiceModule serviceModule = (ServiceModule) dependency;
        Retrofit retrofit = (Retrofit) provider.get();
        Objects.requireNonNull(serviceModule);
        PatientService service = retrofit.create(PatientService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      case 1: {
        // The module is cast and null-checked, but only the logger from the provider is returned.
        AppModule appModule = (AppModule) dependency;
        FirebaseAnalyticsLogger logger = (FirebaseAnalyticsLogger) provider.get();
        Objects.requireNonNull(appModule);
        Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable @Provides method");
        return logger;
      }
      default: {
        PatientStore store = (PatientStore) provider.get();
        // The store comes from provider and the repository from dependency, matching the argument
        // order of the two-provider constructor.
        ShoppingListItemRepository repository = (ShoppingListItemRepository) ((javax.inject.Provider) dependency).get();
        return new EditShoppingListItemViewModel(store, repository);
      }
    }
  }
}
