package cart;

import app.dao2.DaoSession;
import app.service.PatientStore;

import co.torravel.nutrium.order.network.SingleOrderService;

import jm.Factory;

/**
 * Builds a new OrderRepository on each get call, drawing every dependency from its provider at
 * that moment.
 */
public final class OrderRepositoryFactory implements Factory {

    public final bo.Provider<SingleOrderService> singleOrderService;
    public final bo.Provider<PatientStore> productRepository;
    public final bo.Provider<PrescriptionCartStore> addressStore;
    public final bo.Provider<ProductCartStore> cartStore;
    public final bo.Provider<DaoSession> database;

    public OrderRepositoryFactory(
            final bo.Provider<SingleOrderService> singleOrderService,
            final bo.Provider<PatientStore> productRepository,
            final bo.Provider<PrescriptionCartStore> addressStore,
            final bo.Provider<ProductCartStore> cartStore,
            final bo.Provider<DaoSession> database
    ) {
        this.singleOrderService = singleOrderService;
        this.productRepository = productRepository;
        this.addressStore = addressStore;
        this.cartStore = cartStore;
        this.database = database;
    }

    @Override
    public final Object get() {
        return new OrderRepository(
                singleOrderService.get(),
                this.productRepository.get(),
                this.addressStore.get(),
                this.cartStore.get(),
                this.database.get()
        );
    }
}
