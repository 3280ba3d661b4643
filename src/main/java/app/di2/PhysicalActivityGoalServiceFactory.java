/*
 * Turns the injected Retrofit into a PhysicalActivityGoalService. get() resolves the Retrofit,
 * checks that the module is non-null and returns the interface Retrofit creates. The service
 * therefore uses that Retrofit's base URL, client and converters.
 */
package app.di2;

import co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalService;
import retrofit2.Retrofit;
import z.ServiceModule;

import java.util.Objects;

public final class PhysicalActivityGoalServiceFactory implements dagger.internal.Factory {
  public final ServiceModule module;
  public final javax.inject.Provider<Retrofit> retrofitProvider;

  public PhysicalActivityGoalServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks retrofitProvider again and creates a new service proxy.
   */
  @Override public final Object get() {
    ServiceModule serviceModule = module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(serviceModule);
    PhysicalActivityGoalService service = retrofit.create(PhysicalActivityGoalService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
