/*
 * Dagger factory that builds a new LanbeRoCartViewModel on each get() from four injected
 * providers: product cart store, order store, product list store and analytics logger. Every call
 * asks each provider again, so whether instances are shared is decided by the providers, not here.
 */
package lanbero;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import cart.OrderStore;
import cart.ProductCartStore;
import cart.ProductListStore;

public final class LanbeRoCartViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ProductCartStore> productCartStoreProvider;
    public final javax.inject.Provider<OrderStore> orderStoreProvider;
    public final javax.inject.Provider<ProductListStore> productListStoreProvider;
    public final javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;

    public LanbeRoCartViewModelFactory(javax.inject.Provider<ProductCartStore> productCartStoreProvider, javax.inject.Provider<OrderStore> orderStoreProvider, javax.inject.Provider<ProductListStore> productListStoreProvider, javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.productCartStoreProvider = productCartStoreProvider;
        this.orderStoreProvider = orderStoreProvider;
        this.productListStoreProvider = productListStoreProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public final Object get() {
        ProductCartStore productCartStore = this.productCartStoreProvider.get();
        OrderStore orderStore = this.orderStoreProvider.get();
        ProductListStore productListStore = this.productListStoreProvider.get();
        AnalyticsLogger analyticsLogger = this.analyticsLoggerProvider.get();
        // The constructor takes the stores in a different order from the fetch order above (list,
        // order, cart, analytics), so keep this argument order in step with any change to either
        // signature.
        return new LanbeRoCartViewModel(productListStore, orderStore, productCartStore, analyticsLogger);
    }
}
