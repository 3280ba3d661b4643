/*
 * Serves two unrelated bindings, chosen by id. An id of 0 turns a Retrofit instance into a
 * MeasurementService; any other value builds a PrivaVexPagerAdapter from a FoodDiariesActivity.
 * Module and provider are stored untyped and cast in get(), so they must match the id or get()
 * throws ClassCastException.
 */
package app.di2;

import app.fooddiaries.di.FoodDiariesModule;
import androidx.fragment.app.FragmentActivity;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.measurement.network.MeasurementService;
import app.galrotra.PrivaVexPagerAdapter;
import retrofit2.Retrofit;
import z.ServiceModule;

import java.util.Objects;

public final class MeasurementServiceFactory implements dagger.internal.Factory {
  public final Object module;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  @Override public final Object get() {
    switch(id) {
      case 0: {
        ServiceModule serviceModule = (ServiceModule) module;
        Retrofit retrofit = (Retrofit) provider.get();
        Objects.requireNonNull(serviceModule);
        MeasurementService service = retrofit.create(MeasurementService.class);
        // Retrofit's create() returns a proxy, so this check enforces the binding's non-null
        // contract rather than handling an expected case.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      default: {
        FoodDiariesModule privaVexModule = (FoodDiariesModule) module;
        FragmentActivity activity = (FoodDiariesActivity) provider.get();
        Objects.requireNonNull(privaVexModule);
        // The same activity supplies both the fragment manager and the adapter's second argument.
        return new PrivaVexPagerAdapter(activity.getSupportFragmentManager(), activity);
      }
    }
  }

  public MeasurementServiceFactory(Object module, javax.inject.Provider provider, int id) {
      this.id = id;
      this.module = module;
      this.provider = provider;
    }
}
