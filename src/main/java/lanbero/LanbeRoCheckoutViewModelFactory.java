/*
 * Dagger factory that creates a LanbeRoCheckoutViewModel on each get() from resources, the order
 * store, the prescription cart store, a country lookup and an analytics logger. Four providers
 * come in through the constructor; the country lookup provider is not injected but fixed to the
 * shared CountryResolverProvider instance.
 */
package lanbero;

import app.analytics.AnalyticsLogger;

import android.content.res.Resources;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;

import cart.OrderStore;
import cart.PrescriptionCartStore;

public final class LanbeRoCheckoutViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Resources> resources;
    public final javax.inject.Provider<OrderStore> cartProvider;
    public final javax.inject.Provider<PrescriptionCartStore> checkoutProvider;
    public final javax.inject.Provider<CountryLookup> paymentProvider;
    public final javax.inject.Provider<AnalyticsLogger> analyticsProvider;

    /**
     * Parameters are raw Providers stored into typed fields without checks, so they must come in
     * this order: resources, order store, prescription cart store, analytics logger.
     */
    public LanbeRoCheckoutViewModelFactory(javax.inject.Provider resources, javax.inject.Provider cartProvider, javax.inject.Provider checkoutProvider, javax.inject.Provider analyticsProvider) {
        CountryResolverProvider countryResolver = CountryResolverProvider.CountryResolverHolder.INSTANCE;
        this.resources = resources;
        this.cartProvider = cartProvider;
        this.checkoutProvider = checkoutProvider;
        // The double cast is unchecked; the holder's instance must really supply a CountryLookup,
        // or get() throws ClassCastException.
        this.paymentProvider = (javax.inject.Provider<CountryLookup>) (javax.inject.Provider) countryResolver;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Resources resources = this.resources.get();
        OrderStore orderStore = this.cartProvider.get();
        PrescriptionCartStore prescriptionCartStore = this.checkoutProvider.get();
        CountryLookup countryLookup = this.paymentProvider.get();
        AnalyticsLogger analyticsLogger = this.analyticsProvider.get();
        return new LanbeRoCheckoutViewModel(resources, orderStore, prescriptionCartStore, countryLookup, analyticsLogger);
    }
}
