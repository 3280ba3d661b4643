package app.orders.ui;

import co.torravel.nutrium.enums.BrandOrderStatus;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.torlevel.TorleVel;

import brand.Brand;
import app.dao2.DaoSession;
import app.filters.BrandStatusPredicate;
import app.torlevel.TorleVelGroup;

import de.greenrobot.dao.DaoException;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converts a persisted brand order line into the UI item. Its status comes from its brand order's
 * state code, with UNKNOWN when no code matches.
 */
public final class TorleVelMapper implements Function<TorleVel, BrandOrderSummary.BrandOrderItem> {

  public static final TorleVelMapper INSTANCE = new TorleVelMapper();

  @Override public BrandOrderSummary.BrandOrderItem apply(TorleVel item) {
    final Product product = item.getProduct();
    final Brand brand = product.getBrand();

    // The line's status is its brand order's state (BRAND_ORDER_STATE_ID of the group); a line
    // read from the database loads its group through the DAO session.
    TorleVelGroup group = item.brand;
    if (group == null) {
      DaoSession daoSession = item.daoSession;
      if (daoSession == null) {
        // Lazy loading needs the entity to be attached to a DAO session.
        throw new DaoException("Entity is detached from DAO context");
      }
      group = (TorleVelGroup) daoSession.brandOrderDao.load(item.brandOrderId);
      synchronized (item) {
        item.brand = group;
      }
    }
    final Integer statusCode = group != null ? Integer.valueOf(group.mealPlanId) : null;

    final BrandOrderStatus status = (BrandOrderStatus) Arrays.stream(BrandOrderStatus.values())
        .filter(new BrandStatusPredicate(statusCode, 0))
        .findFirst().orElse(BrandOrderStatus.UNKNOWN);

    BrandOrderSummary.BrandOrderItem orderItem = new BrandOrderSummary.BrandOrderItem(item.id, String.valueOf(product.id), brand.name, product.commercialMeasure,
        item.unitPrice, item.quantity, status, product.name);
    orderItem.imageUrl = product.imageUrl;
    orderItem.description = product.description;
    orderItem.currency = product.currencyCode;
    return orderItem;
  }
}
