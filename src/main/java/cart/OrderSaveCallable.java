package cart;

import java.util.Collection$_EL;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.torlevel.TorleVelGroup;
import entity.BaseEntity;
import app.order.BrandOrderWithItems;
import orders.OrderFunctions;
import streams.OrderStreams;

/**
 * Writes an order with its brands, brand orders, product brand orders and products through five
 * DAOs. Returns the same order with its brand ids filled in.
 */
public final class OrderSaveCallable implements Callable {
  public final OrderRepository repository;
  public final BrandOrderWithItems order;

  public OrderSaveCallable(OrderRepository repository, BrandOrderWithItems order) {
    this.repository = repository;
    this.order = order;
  }

  @Override
  public final Object call() {
    OrderRepository repository = this.repository;
    BrandOrderWithItems order = this.order;
    Objects.requireNonNull(repository);
    List<TorleVelGroup> brandOrders = order.getItems();
    // One brand per brand order. Duplicates stay when brand orders share a brand.
    List brands = (List) Collection$_EL.stream(brandOrders)
      .map(OrderFunctions.BRAND)
      .collect(Collectors.toList());
    // Flattened across all brand orders, in their order.
    List productBrandOrders = (List) Collection$_EL.stream(brandOrders)
      .flatMap(OrderStreams.PRODUCT_BRAND_ORDERS)
      .collect(Collectors.toList());
    List products = (List) Collection$_EL.stream(productBrandOrders)
      .map(FunctionSelector.BRAND_ORDER_SELECTOR)
      .collect(Collectors.toList());
    BaseEntity brand = order.getBrand();
    // Both brands are required. A null secondary brand throws after brandId is already set but
    // before any write.
    Objects.requireNonNull(brand);
    // Set before orderDao.v so the stored order carries both ids.
    order.brandId = brand.id.longValue();
    BaseEntity secondaryBrand = order.getSecondaryBrand();
    Objects.requireNonNull(secondaryBrand);
    order.secondaryBrandId = secondaryBrand.id.longValue();
    repository.database.orderDao.v(new BrandOrderWithItems[]{order});
    repository.database.brandDao.u(brands);
    repository.database.productDao.u(products);
    repository.database.brandOrderDao.u(brandOrders);
    repository.database.torleVelDao.u(productBrandOrders);
    return order;
  }
}
