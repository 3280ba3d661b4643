/*
 * A contract for loading order pages, creating an order from cart items and two ids, and saving an
 * order as Rx types; loadPrescriptions defaults to getOrders.
 */
package cart;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.List;

import app.order.BrandOrderWithItems;
import app.order.OrdersPage;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface OrderStore {

    Single<OrdersPage> getOrders();

    /** The patient's orders of prescribed products, as the eligibility check loads them (getOrders). */
    default Single<OrdersPage> loadPrescriptions() {
        return getOrders();
    }

    /**
     * OrderRepository's getOrders asks this for page 1 with a null direction and refresh false.
     */
    Single<OrdersPage> getOrdersPage(int pageIndex, String direction, boolean refresh);

    Single<BrandOrderWithItems> createOrder(List<ProductCartItem> measurement, long name, long label);

    Completable saveOrder(BrandOrderWithItems order);
}
