/*
 * Loads products starting from the patient ids in PatientStore. The ids go through a
 * SwitchingCallback flatMap and the stream is mapped by CartItemsMapper. Only the first item of
 * that stream is returned.
 */
package cart;

import io.reactivex.rxjava3.core.Single;

import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.product.network.ProductsService;

import app.notifications.SwitchingCallback;
import app.service.PatientStore;

import java.util.List;

public final class ProductRepository implements ProductListStore {
    public final ProductsService service;
    public final PatientStore database;

    public ProductRepository(ProductsService service, PatientStore database) {
        this.service = service;
        this.database = database;
    }

    @Override
    public final Single<List<Product>> getProducts() {
        // If the stream is empty, the result is a NoSuchElementException error rather than an
        // empty list.
        return (Single<List<Product>>) this.database.getPatientIds()
                .flatMap(new SwitchingCallback(this, 8))
                .toObservable()
                .compose(new CartItemsMapper(this))
                .firstOrError();
    }
}
