/*
 * Serves two bindings, chosen by constructor. The ServiceModule form sets id 0 and builds a
 * PhysicalActivityLogService from Retrofit. The two-provider form sets id 1 and builds a
 * CalreTraHelper from a NotificationTimeStore and a Context.
 */
package app.di2;

import android.content.Context;

import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogService;
import app.calretra.NotificationTimeStore;
import app.di.factory.CalreTraHelper;
import retrofit2.Retrofit;
import z.ServiceModule;

import java.util.Objects;

public final class PhysicalActivityLogServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  /**
   * The first provider must supply the NotificationTimeStore and the second the Context; swapping
   * them makes the casts in get() throw ClassCastException.
   */
  public PhysicalActivityLogServiceFactory(javax.inject.Provider provider, javax.inject.Provider other) {
      this.id = 1;
      this.provider = provider;
      this.dependency = other;
    }

  public PhysicalActivityLogServiceFactory(ServiceModule module, javax.inject.Provider provider) {
      this.id = 0;
      this.dependency = module;
      this.provider = provider;
    }

  @Override public final Object get() {
    switch(id) {
      case 0: {
        ServiceModule serviceModule = (ServiceModule) dependency;
        Retrofit retrofit = (Retrofit) provider.get();
        Objects.requireNonNull(serviceModule);
        PhysicalActivityLogService service = retrofit.create(PhysicalActivityLogService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      default: {
        NotificationTimeStore store = (NotificationTimeStore) provider.get();
        // This branch makes no null check, so whatever the providers return is passed straight to
        // CalreTraHelper, and a new helper is built on each call.
        Context context = (Context) ((javax.inject.Provider) dependency).get();
        return new CalreTraHelper(store, context);
      }
    }
  }
}
