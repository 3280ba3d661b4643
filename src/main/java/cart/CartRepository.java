package cart;

import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import app.conversations.ui.ActionRunnable;
import cn.k_2;
import app.dao2.DaoSession;
import measurement2.DataLoadTask;
import utility.RxCompletables;

import java.util.List;
import java.util.Objects;

/**
 * Each operation hands its database work to a task wrapped in a reactive source instead of running
 * it inline.
 */
public final class CartRepository implements ProductCartStore {
  public final DaoSession store;

  public CartRepository(DaoSession store) {
    this.store = store;
  }

  @Override
  public final vm.a_2 addCartItem(ProductCartItem cartItem) {
    CartItemSaveTask task = new CartItemSaveTask(this, cartItem);
    vm.c_2 source = RxCompletables.create(new cn.i_2(task));
    Objects.requireNonNull(source, "source is null");
    return ((vm.a_2) source).p(sn.a_2.c);
  }

  @Override
  public final vm.j_2<List<ProductCartItem>> getCartItemsForProducts(List<Product> products) {
    DataLoadTask task = new DataLoadTask(this, products, 2);
    return new gn.l_2<>(task).p(sn.a_2.c);
  }

  @Override
  public final vm.a_2 clearCart() {
    // ActionRunnable kind 1 holds this repository.
    ActionRunnable action = new ActionRunnable(this, 1);
    vm.c_2 source = RxCompletables.create(new cn.i_2(action));
    Objects.requireNonNull(source, "source is null");
    // Unlike addCartItem, this checks the source's type before wrapping it. It also uses sn.a_2.a
    // instead of sn.a_2.c.
    return (source instanceof vm.a_2 ? (vm.a_2) source : new k_2(source))
      .p(sn.a_2.a);
  }
}
