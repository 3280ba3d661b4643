/*
 * Serves one of three bindings chosen by id, all fed from the same retrofitProvider field, which
 * must yield a different type for each id. Id 0 creates a ShoppingListService from a Retrofit, id
 * 1 returns a DefaultResponseInterceptor unchanged, and any other id joins a DataSource with a
 * Context read from source into a new ContextRepository. Each get call asks its providers again
 * and caches nothing.
 */
package app.di2;

import android.content.Context;

import app.datasource.DataSource;
import app.repository.ContextRepository;
import co.torravel.nutrium.shoppinglist.network.ShoppingListService;
import co.torravel.nutrium.util.restclient.DefaultResponseInterceptor;

import dagger.internal.Factory;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Provides one of several bindings, chosen by {@code id}.
 */
public final class ServiceFactory implements Factory {
  public final int id;

  public final javax.inject.Provider retrofitProvider;

  public final Object source;

  public ServiceFactory(Object source, javax.inject.Provider retrofitProvider, int id) {
    this.id = id;
    this.source = source;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        // Case 0 needs the provider to yield a Retrofit; the service proxy is built anew on each
        // call.
        Retrofit retrofit = (Retrofit) retrofitProvider.get();
        return Objects.requireNonNull(retrofit.create(ShoppingListService.class), "Cannot return null from a non-@Nullable @Provides method");
      }
      case 1: {
        DefaultResponseInterceptor interceptor = (DefaultResponseInterceptor) retrofitProvider.get();
        return Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
      }
      // Any id other than 0 or 1 lands here, so source must be a Provider of Context.
      default: {
        DataSource dataSource = (DataSource) retrofitProvider.get();
        Context context = (Context) ((javax.inject.Provider) source).get();
        return new ContextRepository(dataSource, context);
      }
    }
  }

  /**
   * Shortcut for the repository binding: id is fixed at 2, which reaches the default branch.
   */
  public ServiceFactory(javax.inject.Provider retrofitProvider, javax.inject.Provider source) {
    this.id = 2;
    this.retrofitProvider = retrofitProvider;
    this.source = source;
  }
}
