/*
 * Passes an orders response through unchanged. When the reset flag is set, it first deletes every
 * stored order whose ProcessingInThisSession is false.
 */
package cart;

import co.torravel.nutrium.order.OrderDao;
import co.torravel.nutrium.order.network.response.OrdersResponse;

import java.util.Objects;

public final class ProcessingSessionReset implements io.reactivex.rxjava3.functions.Function {
  public final OrderRepository repository;
  public final boolean value;

  public ProcessingSessionReset(OrderRepository repository, boolean resetProcessing) {
    this.repository = repository;
    this.value = resetProcessing;
  }

  @Override
  public final Object apply(Object obj) {
    OrderRepository repository = this.repository;
    boolean resetProcessing = this.value;
    OrdersResponse ordersResponse = (OrdersResponse) obj;
    Objects.requireNonNull(repository);
    if (resetProcessing) {
      OrderDao dao = repository.database.orderDao;
      Objects.requireNonNull(dao);
      org.greenrobot.greendao.query.QueryBuilder queryBuilder = dao.queryBuilder();
      org.greenrobot.greendao.query.WhereCondition condition = OrderDao.Properties.ProcessingInThisSession.eq(Boolean.FALSE);
      // No extra conditions are given, so the one condition alone selects the rows.
      org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
      queryBuilder.where(condition, moreConditions);
      // Cached entities are not detached, so order objects already in memory stay usable after
      // their rows are gone.
      queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }
    return ordersResponse;
  }
}
