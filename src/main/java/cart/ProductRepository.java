package cart;

import androidx.lifecycle.h0_2;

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
    public final vm.j_2<List<Product>> getProducts() {
        // Starts from the stored patient id. SwitchingCallback kind 8, then CartItemsMapper, then
        // h0_2.c are applied in this order, each on the previous stage's result.
        return this.database.getPatientId()
                .d(new SwitchingCallback(this, 8))
                .c(new CartItemsMapper(this))
                .c(h0_2.c);
    }
}
