/*
 * Holds the cart screen's state. fetchCart loads the products and then their cart rows into
 * cartItems. The total and the checkout flag are MediatorLiveData that recompute whenever
 * cartItems, loading or busy change. removeItem and updateCartItem write a row back through
 * ProductCartStore and then hand that row to the screen through pendingItem. checkout emits the
 * selected rows as a one-shot Event. Several public fields are second names for the same LiveData
 * object, so posting to either name updates both.
 */
package co.torravel.nutrium.lanbero.view.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import app.callback.MeasurementHelper;

import cart.OrderStore;
import cart.ProductCartStore;
import cart.ProductListStore;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import app.event.Event;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LanbeRoCartViewModel extends BaseViewModel {

  /**
   * Starts as an empty list, so getSelectedItems and the mediators can read it before the first
   * fetch completes.
   */
  public final MutableLiveData<List<ProductCartItem>> cartItems = new MutableLiveData<>(new ArrayList<>());
  public final MutableLiveData<CartItemSource> pendingItem = new MutableLiveData<>();
  public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
  public final MediatorLiveData<BigDecimal> total = new MediatorLiveData<>();
  /** The cart's total as the quantity buttons change it (the same LiveData as total). */
  public final MediatorLiveData<BigDecimal> cartTotal = total;
  /** The same total, under the name app/callbacks3/ChangeObserver (kind 1) posts it by. */
  public final MediatorLiveData<BigDecimal> totalLiveData = total;
  public final MutableLiveData<Event<List<ProductCartItem>>> cartState = new MutableLiveData<>();
  public final MutableLiveData<Event<Throwable>> errorState = new MutableLiveData<>();
  public final MutableLiveData<Boolean> busy = new MutableLiveData<>(false);
  /** True while a checkout is being prepared (the same LiveData as busy). */
  public final MutableLiveData<Boolean> checkingOut = busy;
  public final MediatorLiveData<Boolean> checkoutEnabled = new MediatorLiveData<>();
  /** The checkout button's state under the name app.measurement.chart.ValueChangeObserver posts to. */
  public final MediatorLiveData<Boolean> canCheckout = checkoutEnabled;
  public final MutableLiveData<Boolean> removing = new MutableLiveData<>(false);

  public final ProductListStore productListStore;
  public final OrderStore orderStore;
  public final ProductCartStore productCartStore;
  public final AnalyticsLogger analytics;

  public LanbeRoCartViewModel(
    ProductListStore productListStore,
    OrderStore orderStore,
    ProductCartStore productCartStore,
    AnalyticsLogger analytics
  ) {
    this.productListStore = productListStore;
    this.orderStore = orderStore;
    this.productCartStore = productCartStore;
    this.analytics = analytics;
    // Both values are set synchronously so observers get a value before any source emits. Checkout
    // stays disabled and the total reads zero until the cart loads.
    checkoutEnabled.setValue(false);
    total.setValue(BigDecimal.ZERO);
    // Every new list posts a fresh sum computed by ProductUtils.getTotal. The total follows the
    // rows and is never updated on its own.
    total.addSource(cartItems, items -> total.postValue(ProductUtils.getTotal(items)));
    // The flag is re-derived from all three inputs whenever any of them changes, so no path has to
    // remember to refresh it.
    checkoutEnabled.addSource(cartItems, items -> checkoutEnabled.postValue(isCheckoutEnabled()));
    checkoutEnabled.addSource(loading, value -> checkoutEnabled.postValue(isCheckoutEnabled()));
    checkoutEnabled.addSource(busy, value -> checkoutEnabled.postValue(isCheckoutEnabled()));
  }

  /**
   * Keeps only the rows whose hasQuantity is true, in list order. For example, if rows A, B and C
   * are loaded and only A and C pass, the result is [A, C].
   */
  public final List<ProductCartItem> getSelectedItems() {
    return cartItems.getValue().stream()
      .filter(ProductCartItem::hasQuantity)
      .collect(Collectors.toList());
  }

  /** True when at least one item of the cart is selected (has a quantity). */
  public final boolean hasProducts() {
    return !getSelectedItems().isEmpty();
  }

  public final boolean isCheckoutEnabled() {
    // Unboxes loading and busy directly; both start as false. For example, loading false, busy
    // true and two selected rows gives false, because all three conditions must hold.
    return !loading.getValue() && !busy.getValue() && !getSelectedItems().isEmpty();
  }

  /** Nothing is loading and no checkout or removal is running. */
  public final boolean isReady() {
    // Boolean.TRUE.equals treats a null value as not set.
    return !Boolean.TRUE.equals(loading.getValue()) && !Boolean.TRUE.equals(busy.getValue());
  }

  public final void fetchCart() {
    // Loading is raised and checkout disabled before the request starts.
    loading.postValue(true);
    checkoutEnabled.postValue(false);
    ConsumerSingleObserver<List<ProductCartItem>> observer = new ConsumerSingleObserver<>(
      result -> {
        loading.postValue(false);
        // Posting the list also refreshes total and checkoutEnabled through their mediator
        // sources.
        cartItems.postValue(result);
        checkoutEnabled.postValue(isCheckoutEnabled());
      },
      th -> {
        loading.postValue(false);
        errorState.postValue(new Event<>(th));
        checkoutEnabled.postValue(isCheckoutEnabled());
      }
    );
    // The rows depend on the product list: getCartItemsForProducts runs on the result of
    // getProducts, and the callbacks run on the main thread.
    productListStore
      .getProducts()
      .flatMap(productCartStore::getCartItemsForProducts)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer);
    // Added to disposables like every subscription in this class.
    disposables.add(observer);
  }

  public final void removeItem(ProductCartItem item) {
    // Removal is stored as a quantity of 0. The passed object is changed in place, and that change
    // stays even if the store call fails.
    item.quantity = 0;
    disposables.add(
      productCartStore
        .addCartItem(item)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          () -> {
            // The screen receives the same row object, now with quantity 0, so it can refresh that
            // row.
            pendingItem.postValue(new CartItemSource.CartItemSourceImpl(item));
            checkoutEnabled.postValue(isCheckoutEnabled());
          },
          th -> {
            errorState.postValue(new Event<>(th));
          }
        )
    );
  }

  /**
   * Stores a row's changed quantity; the row is refreshed through pendingItem once stored.
   */
  public final void updateCartItem(ProductCartItem item) {
    // While busy is true, checkoutEnabled stays false through its busy source.
    busy.postValue(true);
    disposables.add(
      productCartStore
        .addCartItem(item)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          () -> {
            // Busy is cleared on both success and failure so checkout can be enabled again.
            busy.postValue(false);
            pendingItem.postValue(new CartItemSource.CartItemSourceImpl(item));
            checkoutEnabled.postValue(isCheckoutEnabled());
          },
          th -> {
            busy.postValue(false);
            errorState.postValue(new Event<>(th));
          }
        )
    );
  }

  /**
   * Checkout of the selected products: the screen goes on to the shipping address with them.
   */
  public final void checkout() {
    // When the selection is empty, nothing is logged and no event is posted.
    List<ProductCartItem> selected = getSelectedItems();
    if (!selected.isEmpty()) {
      MeasurementHelper.logAnalyticsEvent("product_prescription", null, "patient_product_prescription", analytics, "begin_checkout");
      cartState.postValue(new Event<>(selected));
    }
  }

  /**
   * Wraps one cart row so pendingItem can carry it to the screen.
   */
  public interface CartItemSource {
        public final class CartItemSourceImpl implements CartItemSource {
          public final ProductCartItem item;

          public CartItemSourceImpl(ProductCartItem item) {
            this.item = item;
          }

          @Override
          public final ProductCartItem getItem() {
            return item;
          }
        }

    ProductCartItem getItem();
  }
}
