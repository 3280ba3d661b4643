/*
 * Builds a ServiceRetrofit from the module's application on every get call, without caching, so
 * each request gets a new instance.
 */
package app.di2;

import network.ServiceRetrofit;
import co.torravel.nutrium.Application;

import dagger.internal.Factory;

public final class AppServiceFactory implements Factory<ServiceRetrofit> {
  public final AppModule module;

  public AppServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServiceRetrofit get() {
    Application application = module.application;
    return new ServiceRetrofit(application);
  }
}
