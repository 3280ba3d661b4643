/*
 * Runs one of two jobs, chosen by kind, when called. Kind 0 converts an EntityRecord to an address
 * request through OrderRepository. Any other kind writes a ShoppingListItem update through the
 * repository's DAO and returns that same item.
 */
package cart;

import entity.BaseEntity;
import app.model.EntityRecord;
import app.dao.entity.ShoppingListItem;
import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
  public final int kind;
  public final BaseEntity value;
  public final Object source;

  public CallableTask(Object source, BaseEntity value, int kind) {
    this.kind = kind;
    this.source = source;
    this.value = value;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        return ((OrderRepository) this.source).toAddressRequest((EntityRecord) this.value);
      default:
        {
          ShoppingListItemRepositoryImpl repository = (ShoppingListItemRepositoryImpl) this.source;

          ShoppingListItem entity = (ShoppingListItem) this.value;

          // The single item is wrapped in an array to use the transactional update.
          repository.daoSession.shoppingListItemDao.updateInTx(new ShoppingListItem[]{entity});

          return entity;
        }
    }
  }
}
