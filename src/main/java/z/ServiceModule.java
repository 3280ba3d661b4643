package z;

import retrofit2.Retrofit;

/**
 * Module of the Retrofit 2 service interfaces: each provider (app.di2.*ServiceFactory and the
 * other features' service providers) asks the injected Retrofit for one interface.
 */
public class ServiceModule {

  public ServiceModule() {
  }

  public <S> S provideService(Retrofit retrofit, Class<S> serviceClass) {
    S service = retrofit.create(serviceClass);
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }
}
