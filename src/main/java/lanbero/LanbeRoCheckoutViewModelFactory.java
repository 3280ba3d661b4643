package lanbero;

import app.analytics.AnalyticsLogger;

import android.content.res.Resources;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;

import cart.OrderStore;
import cart.PrescriptionCartStore;

public final class LanbeRoCheckoutViewModelFactory implements jm.c_2 {
    public final bo.a_2<Resources> resources;
    public final bo.a_2<OrderStore> cartProvider;
    public final bo.a_2<PrescriptionCartStore> checkoutProvider;
    public final bo.a_2<CountryLookup> paymentProvider;
    public final bo.a_2<AnalyticsLogger> analyticsProvider;

    /**
     * Only four providers are passed in. The country lookup always comes from the shared resolver
     * singleton.
     */
    public LanbeRoCheckoutViewModelFactory(bo.a_2 resources, bo.a_2 cartProvider, bo.a_2 checkoutProvider, bo.a_2 analyticsProvider) {
        CountryResolverProvider countryResolver = CountryResolverProvider.InstanceHolder.INSTANCE;
        this.resources = resources;
        this.cartProvider = cartProvider;
        this.checkoutProvider = checkoutProvider;
        // The singleton resolver is cast to a CountryLookup provider. A type mismatch would
        // surface only when get is called.
        this.paymentProvider = (bo.a_2<CountryLookup>) (bo.a_2) countryResolver;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Resources resources = this.resources.get();
        OrderStore orderStore = this.cartProvider.get();
        PrescriptionCartStore prescriptionCartStore = this.checkoutProvider.get();
        CountryLookup countryLookup = this.paymentProvider.get();
        AnalyticsLogger analyticsLogger = this.analyticsProvider.get();
        // Every call resolves all five dependencies again and builds a new checkout view model.
        return new LanbeRoCheckoutViewModel(resources, orderStore, prescriptionCartStore, countryLookup, analyticsLogger);
    }
}
