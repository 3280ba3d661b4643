/*
 * Chooses by id between creating a RecipesService from Retrofit (id 0) and returning the
 * ErrorHandler from its provider (any other id). The module is cast to ServiceModule or
 * RestClientModule to match the branch.
 */
package app.di2;

import co.torravel.nutrium.recipe.network.RecipesService;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import retrofit2.Retrofit;
import z.ServiceModule;

import java.util.Objects;

public final class RecipesServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  /**
   * The id is not range-checked: any value other than 0 leads to the ErrorHandler branch.
   */
  public RecipesServiceFactory(Object module, javax.inject.Provider provider, int id) {
      this.id = id;
      this.dependency = module;
      this.provider = provider;
    }

  @Override public final Object get() {
    switch(id) {
      case 0: {
        ServiceModule serviceModule = (ServiceModule) dependency;
        Retrofit retrofit = (Retrofit) provider.get();
        Objects.requireNonNull(serviceModule);
        RecipesService service = retrofit.create(RecipesService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      default: {
        RestClientModule restClientModule = (RestClientModule) dependency;
        // The handler is neither wrapped nor replaced; the object the provider yields is returned
        // once it passes the null check.
        ErrorHandler handler = (ErrorHandler) provider.get();
        Objects.requireNonNull(restClientModule);
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
      }
    }
  }
}
