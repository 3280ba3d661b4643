/*
 * Serves two bindings by id. An id of 0 creates a ProductsService from Retrofit; any other id
 * opens a greenDAO session on a NutriumDatabase. Module and provider are stored untyped, so the
 * module must be a ServiceModule for id 0 and a DatabaseModule otherwise.
 */
package app.di2;

import co.torravel.nutrium.product.network.ProductsService;
import org.greenrobot.greendao.AbstractDaoMaster;
import retrofit2.Retrofit;
import app.dao2.NutriumDatabase;
import z.ServiceModule;

import java.util.Objects;

public final class ProductsServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  /**
   * The id is taken as given; only 0 is handled separately, and every other value falls to the
   * default branch.
   */
  public ProductsServiceFactory(Object module, javax.inject.Provider provider, int id) {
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
        ProductsService service = retrofit.create(ProductsService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      default: {
        DatabaseModule databaseModule = (DatabaseModule) dependency;
        // Provider must yield a DaoMaster; the session is opened on its database and DAO
        // configurations.
        AbstractDaoMaster daoMaster = (NutriumDatabase) provider.get();
        Objects.requireNonNull(databaseModule);
        // greenDAO's newSession() returns a new DaoSession each time, so every get() yields a
        // separate session with its own identity scope.
        return daoMaster.newSession();
      }
    }
  }
}
