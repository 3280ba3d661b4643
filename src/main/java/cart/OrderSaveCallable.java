/*
 * Saves one BrandOrderWithItems and everything it holds when called: its brand groups, their
 * product orders, and the products and brands behind them. It first sets the order's brandId and
 * secondaryBrandId from its brand objects. It then writes each table with insertOrReplace, so
 * saving the same order again overwrites its rows.
 */
package cart;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.torlevel.TorleVelGroup;
import entity.BaseEntity;
import app.order.BrandOrderWithItems;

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
    List brands = (List) brandOrders.stream()
      .map(group -> group.brand)
      .collect(Collectors.toList());
    List productBrandOrders = (List) brandOrders.stream()
      .flatMap(group -> group.orders.stream())
      .collect(Collectors.toList());
    List products = (List) productBrandOrders.stream()
      .map(FunctionSelector.BRAND_ORDER_SELECTOR)
      .collect(Collectors.toList());
    BaseEntity brand = order.getBrand();
    // A missing brand or secondary brand throws NullPointerException here, before any table is
    // written.
    Objects.requireNonNull(brand);
    order.brandId = brand.id.longValue();
    BaseEntity secondaryBrand = order.getSecondaryBrand();
    Objects.requireNonNull(secondaryBrand);
    order.secondaryBrandId = secondaryBrand.id.longValue();
    // OrdersResponseMapper calls this inside an open database transaction, so there these writes
    // succeed or roll back with the whole page.
    repository.database.orderDao.insertOrReplaceInTx(new BrandOrderWithItems[]{order});
    repository.database.brandDao.insertOrReplaceInTx(brands);
    repository.database.productDao.insertOrReplaceInTx(products);
    repository.database.brandOrderDao.insertOrReplaceInTx(brandOrders);
    repository.database.torleVelDao.insertOrReplaceInTx(productBrandOrders);
    return order;
  }
}
