/*
 * Serves two bindings by id. An id of 0 creates a SingleOrderService from Retrofit; any other id
 * wraps an SQLiteDatabase in a NutriumDatabase. The default branch of ProductsServiceFactory takes
 * a NutriumDatabase and opens a session on it.
 */
package app.di2;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.order.network.SingleOrderService;
import retrofit2.Retrofit;
import app.dao2.NutriumDatabase;
import z.ServiceModule;

import java.util.Objects;

public final class SingleOrderServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  /**
   * The module must be a ServiceModule for id 0 and a DatabaseModule for any other id, since get()
   * casts it according to the branch.
   */
  public SingleOrderServiceFactory(Object module, javax.inject.Provider provider, int id) {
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
        SingleOrderService service = retrofit.create(SingleOrderService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      // The database provider is resolved before the module check; a new NutriumDatabase is built each
      // call.
      default: {
        DatabaseModule databaseModule = (DatabaseModule) dependency;
        SQLiteDatabase database = (SQLiteDatabase) provider.get();
        Objects.requireNonNull(databaseModule);
        // NutriumDatabase is usable as an AbstractDaoMaster, as the cast in ProductsServiceFactory
        // shows, and it is constructed directly on the given database.
        return new NutriumDatabase(database);
      }
    }
  }
}
