/*
 * A Dagger factory that builds the eligibility worker's factory. Three stores come from injected
 * providers, and the country lookup comes from a fixed holder. Each get call builds a new worker
 * factory from whatever the providers return at that moment.
 */
package co.torravel.nutrium.lanbero.worker;

import javax.inject.Provider;

import cart.OrderStore;
import cart.ProductListStore;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;

import dagger.internal.Factory;

import app.service.PatientStore;

public final class CheckLanbeRoEligibilityWorkerProvider
  implements Factory {

  public final Provider<OrderStore> prescriptionRepositoryProvider;
  public final Provider<ProductListStore> cartRepositoryProvider;
  public final Provider<PatientStore> eligibilityProvider;
  public final Provider<CountryLookup> analyticsProvider;

  public CheckLanbeRoEligibilityWorkerProvider(
    Provider<OrderStore> prescriptionRepositoryProvider,
    Provider<ProductListStore> cartRepositoryProvider,
    Provider<PatientStore> eligibilityProvider
  ) {
    this.prescriptionRepositoryProvider = prescriptionRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.eligibilityProvider = eligibilityProvider;
    // This provider is not injected; the holder's INSTANCE is used through a raw Provider cast.
    this.analyticsProvider = (Provider) CountryResolverProvider.CountryResolverHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    // The argument order must match the worker factory's constructor: orders, product list,
    // patient, then country lookup.
    return new CheckLanbeRoEligibilityWorker.CheckLanbeRoEligibilityWorkerFactory(
      prescriptionRepositoryProvider.get(),
      cartRepositoryProvider.get(),
      eligibilityProvider.get(),
      analyticsProvider.get()
    );
  }
}
