/*
 * Serves two bindings by id. An id of 0 creates the v2 ProfessionalService from Retrofit; any
 * other id returns the DefaultAuthenticator from its provider once it is confirmed non-null. The
 * module must be a ServiceModule for id 0 and a RestClientModule otherwise, or the casts in get()
 * fail.
 */
package app.di2;

import co.torravel.nutrium.professional.network.v2.ProfessionalService;
import co.torravel.nutrium.util.restclient.DefaultAuthenticator;
import retrofit2.Retrofit;
import z.ServiceModule;

import java.util.Objects;

public final class ProfessionalServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  public ProfessionalServiceFactory(Object module, javax.inject.Provider provider, int id) {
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
        ProfessionalService service = retrofit.create(ProfessionalService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      default: {
        RestClientModule restClientModule = (RestClientModule) dependency;
        DefaultAuthenticator authenticator = (DefaultAuthenticator) provider.get();
        Objects.requireNonNull(restClientModule);
        Objects.requireNonNull(authenticator, "Cannot return null from a non-@Nullable @Provides method");
        // The authenticator is returned exactly as the provider gave it; this branch adds only the
        // two null checks.
        return authenticator;
      }
    }
  }
}
