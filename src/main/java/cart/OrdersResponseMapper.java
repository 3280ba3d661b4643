package cart;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.order.network.response.OrdersResponse;

import co.torravel.nutrium.order.network.response.OrderResponse;

import app.order.BrandOrderWithItems;
import app.order.OrdersPage;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import java.util.Objects;

/**
 * Stores one page of the server's orders and hands it on as an OrdersPage.
 */
public final class OrdersResponseMapper implements io.reactivex.rxjava3.functions.Function {
  public final OrderRepository repository;
  public final SQLiteDatabase database;
  public final boolean processing;

  public OrdersResponseMapper(OrderRepository repository, SQLiteDatabase database, boolean processing) {
    this.repository = repository;
    this.database = database;
    this.processing = processing;
  }

  @Override
  public final Object apply(Object obj) {
    OrderRepository repository = this.repository;
    SQLiteDatabase database = this.database;
    boolean processing = this.processing;
    OrdersResponse response = (OrdersResponse) obj;
    Objects.requireNonNull(repository);
    // The page is stored in one transaction on the thread that reads it: after an optional reset
    // of the orders not placed in this session, each order is mapped and saved with its brand
    // orders, products and brands.
    ProcessingSessionReset sessionReset = new ProcessingSessionReset(repository, processing);
    return Single.fromCallable(() -> {
      database.beginTransaction();
      try {
        sessionReset.apply(response);
        List<BrandOrderWithItems> orders = new ArrayList<>();
        for (OrderResponse orderResponse : response.getOrders()) {
          BrandOrderWithItems order = repository.toOrder(orderResponse);
          // The order's addresses are stored first, so the order can refer to their rows.
          repository.database.addressDao.insertOrReplace(order.getShippingAddress());
          repository.database.addressDao.insertOrReplace(order.getBillingAddress());
          new OrderSaveCallable(repository, order).call();
          orders.add(order);
        }
        database.setTransactionSuccessful();
        return new OrdersPage(orders, orders.size());
      } finally {
        database.endTransaction();
      }
    })
      .subscribeOn(Schedulers.single())
      .doOnError(ErrorReporter.INSTANCE)
      .toObservable();
  }
}
