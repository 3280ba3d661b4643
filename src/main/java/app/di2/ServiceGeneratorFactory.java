/*
 * Wraps the injected RestAdapter in a new ServiceGenerator on each call; the id 0 branch of
 * PatientServiceFactory turns such a generator into a PatientService.
 */
package app.di2;

import co.torravel.nutrium.util.restclient.ServiceGenerator;

import java.util.Objects;

import retrofit.RestAdapter;
import z.ServiceModule;

public final class ServiceGeneratorFactory implements dagger.internal.Factory {
  public final ServiceModule module;
  public final javax.inject.Provider<RestAdapter> restAdapter;

  public ServiceGeneratorFactory(ServiceModule module, javax.inject.Provider<RestAdapter> restAdapter) {
    this.module = module;
    this.restAdapter = restAdapter;
  }

  @Override public final Object get() {
    ServiceModule serviceModule = module;
    RestAdapter adapter = restAdapter.get();
    // The module is only checked for null.
    Objects.requireNonNull(serviceModule);
    return new ServiceGenerator(adapter);
  }
}
