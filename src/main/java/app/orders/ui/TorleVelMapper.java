package app.orders.ui;

import co.torravel.nutrium.enums.BrandOrderStatus;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.torlevel.TorleVel;

import brand.Brand;
import app.dao2.DaoSession;
import app.filters.BrandStatusPredicate;
import orderstatus.OrderStatus;

import de.greenrobot.dao.DaoException;

import j$.util.DesugarArrays;
import java.util.function.Function;

/**
 * Converts a persisted brand order line into the UI item. Its status comes from the order status
 * code, with UNKNOWN when no code matches.
 */
public final class TorleVelMapper implements Function<TorleVel, BrandOrderSummary.BrandOrderItem> {

  public static final TorleVelMapper INSTANCE = new TorleVelMapper();

  @Override public BrandOrderSummary.BrandOrderItem apply(TorleVel item) {
    final Product product = item.getProduct();
    final Brand brand = product.getBrand();

    // Lazily loads the order status entity through the DAO session
    if (item.orderStatus == null) {
      long orderStatusId = item.orderStatusId;
      Long resolvedKey = item.orderStatusResolvedKey;
      // The status is reloaded only when it was never resolved or the foreign key has changed
      // since.
      if (resolvedKey == null || !resolvedKey.equals(orderStatusId)) {
        DaoSession daoSession = item.daoSession;
        if (daoSession == null) {
          // Lazy loading needs the entity to be attached to a DAO session.
          throw new DaoException("Entity is detached from DAO context");
        }
        OrderStatus loadedStatus = (OrderStatus) daoSession.orderStatusDao.load(orderStatusId);
        // Status and key are set together under the entity lock, so other readers never see one
        // without the other.
        synchronized (item) {
          item.orderStatus = loadedStatus;
          item.orderStatusResolvedKey = orderStatusId;
        }
      }
    }
    // Null if the DAO found no row, and the code read below would then throw.
    final OrderStatus orderStatus = item.orderStatus;

    final BrandOrderStatus status = DesugarArrays.stream(BrandOrderStatus.values())
        .filter(new BrandStatusPredicate(orderStatus.code, 0))
        .findFirst().orElse(BrandOrderStatus.UNKNOWN);

    return new BrandOrderSummary.BrandOrderItem(item.id, product.sku, brand.name, item.reference,
        item.unitPrice, item.quantity, status, product.name);
  }
}
