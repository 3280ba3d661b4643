/*
 * Serves two bindings, chosen by constructor. With a ServiceModule, id 0 yields a
 * PhysicalActivityService from Retrofit. With two providers, id 1 yields a SessionViewModel built
 * from an AuthRepository and a SignInClient.
 */
package app.di2;

import co.torravel.nutrium.physicalactivity.network.PhysicalActivityService;
import co.torravel.nutrium.session.view.SessionViewModel;
import com.google.android.gms.auth.api.identity.SignInClient;
import auth.AuthRepository;
import retrofit2.Retrofit;
import z.ServiceModule;

import java.util.Objects;

public final class PhysicalActivityServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  public PhysicalActivityServiceFactory(ServiceModule module, javax.inject.Provider provider) {
      this.id = 0;
      this.dependency = module;
      this.provider = provider;
    }

  /**
   * The first provider supplies the AuthRepository and the second the SignInClient, since get()
   * reads provider first and dependency second.
   */
  public PhysicalActivityServiceFactory(javax.inject.Provider provider, javax.inject.Provider other) {
      this.id = 1;
      this.provider = provider;
      this.dependency = other;
    }

  @Override public final Object get() {
    switch(id) {
      case 0: {
        ServiceModule serviceModule = (ServiceModule) dependency;
        Retrofit retrofit = (Retrofit) provider.get();
        Objects.requireNonNull(serviceModule);
        PhysicalActivityService service = retrofit.create(PhysicalActivityService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      default: {
        AuthRepository authRepository = (AuthRepository) provider.get();
        // The second provider's value must be a SignInClient; it becomes the view model's second
        // constructor argument.
        SignInClient resourceProvider = (SignInClient) ((javax.inject.Provider) dependency).get();
        // A new SessionViewModel is created on each call, and no instance is kept here.
        return new SessionViewModel(authRepository, resourceProvider);
      }
    }
  }
}
