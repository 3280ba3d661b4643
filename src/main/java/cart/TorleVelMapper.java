/*
 * For each order line response, builds a Product and a TorleVel tied to the brand given at
 * construction, and appends the line to the caller's list. The list keeps the order in which lines
 * arrive, and lines are never merged or removed.
 */
package cart;

import co.torravel.nutrium.order.network.response.OrderTorleVelResponse;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.product.network.response.ProductResponse;
import co.torravel.nutrium.torlevel.TorleVel;

import java.util.function.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;

import brand.Brand;

/**
 * Turns each order line response into a TorleVel for one brand and adds it to the shared
 * list.
 */
public final class TorleVelMapper implements Consumer {

    public final Brand brandOrderCart;
    public final ArrayList<TorleVel> brandOrders;

    public TorleVelMapper(final Brand brandOrderCart, final ArrayList<TorleVel> brandOrders) {
        this.brandOrderCart = brandOrderCart;
        this.brandOrders = brandOrders;
    }

    @Override
    public final void accept(final Object o) {
        final OrderTorleVelResponse orderTorleVelResponse = (OrderTorleVelResponse) o;
        final ProductResponse productResponse = orderTorleVelResponse.getProduct();
        // The product's brand id comes from brandOrderCart, not from the response, and one
        // constructor argument is passed as null.
        final Product product = new Product(
                productResponse.getId(),
                productResponse.getName(),
                new BigDecimal(Float.toString(productResponse.getPrice())),
                productResponse.getCurrency().getIsoCode(),
                productResponse.getDescription(),
                productResponse.getImageUrl(),
                productResponse.getImage300Url(),
                null,
                brandOrderCart.id,
                productResponse.getCreatedAt(),
                productResponse.getUpdatedAt()
        );
        // The unit price also goes through Float.toString, so 2.5f becomes BigDecimal 2.5.
        final TorleVel torleVel = new TorleVel(
                orderTorleVelResponse.getId(),
                orderTorleVelResponse.getQuantity(),
                new BigDecimal(Float.toString(orderTorleVelResponse.getUnitPrice())),
                orderTorleVelResponse.getCurrency().getIsoCode(),
                brandOrderCart.id,
                product.id,
                orderTorleVelResponse.getCreatedAt(),
                orderTorleVelResponse.getUpdatedAt()
        );
        // The brand and product objects are attached after construction, and productIdCache is set
        // to the same id as the product.
        product.setBrand(brandOrderCart);
        torleVel.product = product;
        torleVel.productIdCache = product.id;
        brandOrders.add(torleVel);
    }
}
