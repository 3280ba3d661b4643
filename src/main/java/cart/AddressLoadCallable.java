/*
 * Loads the record with the stored id through AddressDao each time it is called, and returns it as
 * an EntityRecord.
 */
package cart;

import co.torravel.nutrium.address.AddressDao;

import app.model.EntityRecord;

import java.util.concurrent.Callable;

public final class AddressLoadCallable implements Callable {
  public final AddressDao dao;
  public final long id;

  public AddressLoadCallable(AddressDao dao, long id) {
    this.dao = dao;
    this.id = id;
  }

  @Override
  public final Object call() {
    return (EntityRecord) this.dao.load(this.id);
  }
}
