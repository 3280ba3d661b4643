package shipping;

import java.util.List;

import app.model.EntityRecord;
import co.torravel.nutrium.productcartitem.ProductCartItem;

/**
 * What the cart's checkout step hands on once the shipping is known (app/callbacks3/TaggedCallback,
 * default kind, logs "add_shipping_info" on it): the shipping address and the items it ships.
 */
public final class ShippingInfo {
    public final EntityRecord address;
    public final List<ProductCartItem> items;

    public ShippingInfo(EntityRecord address, List<ProductCartItem> items) {
        this.address = address;
        this.items = items;
    }
}
