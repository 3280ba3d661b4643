/*
 * A Dagger factory that holds one Provider per OrderRepository dependency. On each get, it asks
 * every provider for a value and builds a new repository, so any sharing of instances comes from
 * the providers.
 */
package cart;

import app.dao2.DaoSession;
import app.service.PatientStore;

import co.torravel.nutrium.order.network.SingleOrderService;

import dagger.internal.Factory;

public final class OrderRepositoryFactory implements Factory {

    public final javax.inject.Provider<SingleOrderService> singleOrderService;
    public final javax.inject.Provider<PatientStore> productRepository;
    public final javax.inject.Provider<PrescriptionCartStore> addressStore;
    public final javax.inject.Provider<ProductCartStore> cartStore;
    public final javax.inject.Provider<DaoSession> database;

    public OrderRepositoryFactory(
            final javax.inject.Provider<SingleOrderService> singleOrderService,
            final javax.inject.Provider<PatientStore> productRepository,
            final javax.inject.Provider<PrescriptionCartStore> addressStore,
            final javax.inject.Provider<ProductCartStore> cartStore,
            final javax.inject.Provider<DaoSession> database
    ) {
        this.singleOrderService = singleOrderService;
        this.productRepository = productRepository;
        this.addressStore = addressStore;
        this.cartStore = cartStore;
        this.database = database;
    }

    @Override
    public final Object get() {
        // Nothing is cached here; two calls give two repositories.
        return new OrderRepository(
                singleOrderService.get(),
                this.productRepository.get(),
                this.addressStore.get(),
                this.cartStore.get(),
                this.database.get()
        );
    }
}
