/*
 * Serves two bindings, chosen by which constructor is used. The ServiceModule form sets id 0 and
 * returns a PatientService created by a ServiceGenerator. The two-provider form sets id 1 and
 * builds a LanbeRoOrdersViewModel.
 */
package app.di2;

import paging.DiaryDataSource;
import paging.DiaryPager;
import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel;
import co.torravel.nutrium.util.restclient.ServiceGenerator;
import z.ServiceModule;

import java.util.Objects;

public final class PatientServiceFactory implements dagger.internal.Factory {
  public final Object dependency;
  public final javax.inject.Provider provider;
  // Selects the binding served by get().
  public final int id;

  public PatientServiceFactory(ServiceModule module, javax.inject.Provider provider) {
      this.id = 0;
      this.dependency = module;
      this.provider = provider;
    }

  /**
   * Argument order matters: the first provider must supply the DiaryPager and the second the
   * DiaryDataSource, because get() reads them from provider and dependency in that order.
   */
  public PatientServiceFactory(javax.inject.Provider provider, javax.inject.Provider other) {
      this.id = 1;
      this.provider = provider;
      this.dependency = other;
    }

  @Override public final Object get() {
    switch(id) {
      case 0: {
        ServiceModule serviceModule = (ServiceModule) dependency;
        ServiceGenerator generator = (ServiceGenerator) provider.get();
        Objects.requireNonNull(serviceModule);
        // Unlike the sibling factories, this branch uses a ServiceGenerator, such as the one
        // ServiceGeneratorFactory produces, rather than Retrofit.
        PatientService service = generator.create(PatientService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
      }
      default: {
        DiaryPager pager = (DiaryPager) provider.get();
        // Both providers are asked on every call, and each call builds a new view model.
        DiaryDataSource dataSource = (DiaryDataSource) ((javax.inject.Provider) dependency).get();
        return new LanbeRoOrdersViewModel(pager, dataSource);
      }
    }
  }
}
