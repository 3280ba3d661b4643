package co.torravel.nutrium.lanbero.worker;

import bo.a_2;

import cart.OrderStore;
import cart.ProductListStore;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;

import jm.c_2;

import app.service.PatientStore;

public final class CheckLanbeRoEligibilityWorkerProvider
  implements c_2 {

  public final a_2<OrderStore> prescriptionRepositoryProvider;
  public final a_2<ProductListStore> cartRepositoryProvider;
  public final a_2<PatientStore> eligibilityProvider;
  public final a_2<CountryLookup> analyticsProvider;

  public CheckLanbeRoEligibilityWorkerProvider(
    a_2<OrderStore> prescriptionRepositoryProvider,
    a_2<ProductListStore> cartRepositoryProvider,
    a_2<PatientStore> eligibilityProvider
  ) {
    this.prescriptionRepositoryProvider = prescriptionRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.eligibilityProvider = eligibilityProvider;
    // The country lookup is not injected: it always comes from the shared CountryResolverProvider
    // instance, which is why the constructor takes only three providers.
    this.analyticsProvider = (a_2) CountryResolverProvider.InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new CheckLanbeRoEligibilityWorker.CheckLanbeRoEligibilityWorkerFactory(
      prescriptionRepositoryProvider.get(),
      cartRepositoryProvider.get(),
      eligibilityProvider.get(),
      analyticsProvider.get()
    );
  }
}
