/*
 * Converts one brand order response into a TorleVelGroup for a given order and appends the group
 * to a list the caller owns. The response's brand becomes a Brand, and each product brand order is
 * mapped into a TorleVel list. Each of those is then linked back to the group before the group
 * takes the list.
 */
package cart;

import co.torravel.nutrium.order.network.response.OrderBrandOrderResponse;
import co.torravel.nutrium.torlevel.TorleVel;

import java.util.function.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.torlevel.TorleVelGroup;
import brand.Brand;

/**
 * Turns one brand order response into a TorleVelGroup tied to orderId. Appends it to the
 * shared list, which is not locked here.
 */
public final class BrandOrderConsumer implements Consumer {
    public final long orderId;
    public final ArrayList orders;

    public BrandOrderConsumer(long orderId, ArrayList orders) {
        this.orderId = orderId;
        this.orders = orders;
    }

    @Override
    public final void accept(Object response) {
        long orderId = this.orderId;
        ArrayList orders = this.orders;
        OrderBrandOrderResponse brandOrder = (OrderBrandOrderResponse) response;
        ArrayList<TorleVel> productOrders = new ArrayList<>();
        // The Brand gets parsed dates, while the group below takes the brand order's own created
        // and updated values unparsed.
        Brand brand = new Brand(brandOrder.getBrand().getId().longValue(), brandOrder.getBrand().getName(), util.ConstantsHolder.parseDate(brandOrder.getBrand().getCreatedAt()), util.ConstantsHolder.parseDate(brandOrder.getBrand().getUpdatedAt()));
        brandOrder.getProductBrandOrders().forEach(new TorleVelMapper(brand, productOrders));
        // Amounts go through Float.toString so the BigDecimal keeps the short decimal form: 2.1f
        // becomes 2.1, not the float's exact binary value 2.099999904632568359375.
        TorleVelGroup orderGroup = new TorleVelGroup(brandOrder.getId().longValue(), brandOrder.getBrandOrderStatusId().intValue(), new BigDecimal(Float.toString(brandOrder.getShippingAmount())), new BigDecimal(Float.toString(brandOrder.getProductAmount())), new BigDecimal(Float.toString(brandOrder.getAmount())), brandOrder.getCurrency().getIsoCode(), brandOrder.getDeliveredDate(), orderId, brand.id.longValue(), brandOrder.getCreatedAt(), brandOrder.getUpdatedAt());
        // This must run after the group exists, since each product order is handed this group.
        productOrders.forEach(new BrandOrderProductSetter(orderGroup));
        orderGroup.orders = productOrders;
        // Link the brand and cache its key
        synchronized (orderGroup) {
            orderGroup.brandResolvedKey = orderGroup.brandId = (orderGroup.brand = brand).id;
        }
        orders.add(orderGroup);
    }
}
