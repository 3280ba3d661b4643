/*
 * Saves one cart item so that each product keeps a single stored row. It looks up any stored item
 * with the same product id, takes over that item's id, then inserts or replaces.
 */
package cart;

import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.productcartitem.ProductCartItemDao;

import java.util.Objects;

public final class CartItemSaveTask implements Runnable {
  public final CartRepository repository;
  public final ProductCartItem cartItem;

  public CartItemSaveTask(CartRepository repository, ProductCartItem item) {
    this.repository = repository;
    this.cartItem = item;
  }

  @Override
  public final void run() {
    CartRepository repository = this.repository;
    ProductCartItem cartItem = this.cartItem;
    org.greenrobot.greendao.AbstractDao dao = repository.store.productCartItemDao;
    ProductCartItem[] productCartItemArr = {cartItem};
    Objects.requireNonNull(dao);
    for (int index = 0; index < 1; index++) {
      ProductCartItem itemToInsert = productCartItemArr[index];
      long productId = itemToInsert.productId;
      org.greenrobot.greendao.query.Query query;
      // Only building the query is done under the DAO's lock; running the query and the write
      // happen outside it.
      synchronized (dao) {
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(ProductCartItemDao.Properties.ProductId.eq(productId));
        query = queryBuilder.build();
      }
      // Reuse the id of an item already stored for the same product
      ProductCartItem existingItem = (ProductCartItem) query.unique();
      // With no stored match the item keeps the id it already has.
      if (existingItem != null) {
        itemToInsert.id = existingItem.id;
      }
      // Replacing by the reused id overwrites the old row for this product instead of adding a
      // second one.
      dao.insertOrReplaceInTx(new ProductCartItem[]{itemToInsert});
    }
  }
}
