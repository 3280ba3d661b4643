/*
 * Serves three bindings by id. An id of 0 creates a ShoppingListItemService from Retrofit, 1
 * returns a DefaultRequestInterceptor from its provider, and any other id builds a
 * ShoppingListItemAdapter from a UnitsRepository and a FitnessDataSource. The two-provider
 * constructor sets id 2 for the adapter. The three-argument form accepts any id and an untyped
 * module, which must match that branch's casts.
 */
package app.di2;

import co.torravel.nutrium.shoppinglist.network.ShoppingListItemService;
import co.torravel.nutrium.util.restclient.DefaultRequestInterceptor;
import app.measurement.UnitsRepository;
import adapters2.ShoppingListItemAdapter;
import retrofit2.Retrofit;
import app.fitness.FitnessDataSource;
import z.ServiceModule;

import java.util.Objects;

public final class ShoppingListItemServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  public ShoppingListItemServiceFactory(Object module, javax.inject.Provider provider, int id) {
      this.id = id;
      this.dependency = module;
      this.provider = provider;
    }

  /**
   * The first provider supplies the UnitsRepository and the second the FitnessDataSource; get()
   * reads them in that order.
   */
  public ShoppingListItemServiceFactory(javax.inject.Provider provider, javax.inject.Provider other) {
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
        ShoppingListItemService service = retrofit.create(ShoppingListItemService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      case 1: {
        RestClientModule restClientModule = (RestClientModule) dependency;
        // The interceptor is returned as the provider supplied it, after null checks on both the
        // module and the value.
        DefaultRequestInterceptor interceptor = (DefaultRequestInterceptor) provider.get();
        Objects.requireNonNull(restClientModule);
        Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
      }
      default: {
        UnitsRepository repository = (UnitsRepository) provider.get();
        FitnessDataSource dataSource = (FitnessDataSource) ((javax.inject.Provider) dependency).get();
        // A new adapter is built on each call, and no null check is made on its inputs.
        return new ShoppingListItemAdapter(repository, dataSource);
      }
    }
  }
}
