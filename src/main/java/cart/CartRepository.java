/*
 * Exposes cart storage over a DaoSession as RxJava types: adding an item, loading the items for a
 * list of products, and clearing the cart. Each call only builds a deferred Completable or Single,
 * and nothing touches the database until it is subscribed.
 */
package cart;

import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import app.conversations.ui.ActionRunnable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.dao2.DaoSession;
import measurement2.DataLoadTask;
import java.util.concurrent.Callable;

import java.util.List;
import java.util.Objects;

public final class CartRepository implements ProductCartStore {
  public final DaoSession store;

  public CartRepository(DaoSession store) {
    this.store = store;
  }

  @Override
  public final Completable addCartItem(ProductCartItem cartItem) {
    // The task reuses a stored row for the same product, so adding a product twice updates one
    // row.
    CartItemSaveTask task = new CartItemSaveTask(this, cartItem);
    Completable source = Completable.fromRunnable(task);
    Objects.requireNonNull(source, "source is null");
    return source.subscribeOn(Schedulers.io());
  }

  @Override
  public final Single<List<ProductCartItem>> getCartItemsForProducts(List<Product> products) {
    // The load runs in DataLoadTask with kind 2, on an io thread once subscribed.
    DataLoadTask task = new DataLoadTask(this, products, 2);
    return Single.fromCallable((Callable<List<ProductCartItem>>) task).subscribeOn(Schedulers.io());
  }

  @Override
  public final Completable clearCart() {
    ActionRunnable action = new ActionRunnable(this, 1);
    Completable source = Completable.fromRunnable(action);
    Objects.requireNonNull(source, "source is null");
    // Unlike addCartItem, this checks the source's type before wrapping it. It also uses the single
    // scheduler instead of io.
    return source
      .subscribeOn(Schedulers.single());
  }
}
