/*
 * Turns a list of cart rows into an order through OrderStore.createOrder. The new order is
 * published both as an Event and through ViewModelResultConsumer, and the view model keeps the
 * order, its client secret and the time that secret expires. loadingState is true from the start
 * of the request until it succeeds or fails. buildSummary formats an address record as multi-line
 * text, using resources and country names. Several fields are second names for the same LiveData
 * object.
 */
package co.torravel.nutrium.lanbero.view.viewmodel;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import app.callback.MeasurementHelper;

import cart.OrderStore;
import cart.PrescriptionCartStore;

import co.torravel.ikarian.R;
import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import com.stripe.android.paymentsheet.PaymentSheet;

import app.country.CountryLookup;

import app.dashboard.ViewModelResultConsumer;

import app.event.Event;

import java.util.Date;
import java.util.List;

import app.model.EntityRecord;

import app.order.BrandOrderWithItems;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import hq.SearchUtils;

public class LanbeRoCheckoutViewModel extends BaseViewModel {

  /**
   * Starts with a not-loading Event, so an observer sees a value before any checkout begins.
   */
  public final MutableLiveData<Event<Boolean>> loadingState = new MutableLiveData<>(new Event<>(false));
  public final MutableLiveData<Event<List<ProductCartItem>>> itemsState = new MutableLiveData<>();
  public final MutableLiveData<Event<BrandOrderWithItems>> orderState = new MutableLiveData<>();
  public final MutableLiveData<Event<EntityRecord>> paymentState = new MutableLiveData<>();
  public final MutableLiveData<Event<Throwable>> errorState = new MutableLiveData<>();
  public final MutableLiveData<Event<String>> mobileState = new MutableLiveData<>();
  public final MutableLiveData<Event<String>> nifState = new MutableLiveData<>();
  public final MutableLiveData<Event<String>> messageState = new MutableLiveData<>();
  public final MutableLiveData<Event<Boolean>> completedState = new MutableLiveData<>();

  // The loaded order's values under the names app/dashboard/ViewModelResultConsumer (kind 3) posts
  // them by: the checkout rows, the delivery and payment addresses, the three formatted prices.
  public final MutableLiveData<Event<Boolean>> loadingLiveData = loadingState;
  public final MutableLiveData<Event<List<ProductCartItem>>> itemsLiveData = itemsState;
  public final MutableLiveData<Event<EntityRecord>> deliveryLiveData = new MutableLiveData<>();
  public final MutableLiveData<Event<EntityRecord>> paymentLiveData = paymentState;
  public final MutableLiveData<Event<String>> subtotalLiveData = new MutableLiveData<>();
  public final MutableLiveData<Event<String>> shippingCostLiveData = new MutableLiveData<>();
  public final MutableLiveData<Event<String>> totalLiveData = new MutableLiveData<>();
  /** The loaded order's id and its title (name and description). */
  public Long orderId;
  public String orderTitle;

  public PaymentSheet paymentSheet;
  public BrandOrderWithItems order;
  /**
   * These stay null until the first order is created.
   */
  public String sessionId = null;
  public Date orderDate = null;

  public final Resources resources;
  public final OrderStore orderStore;
  public final PrescriptionCartStore prescriptionCartStore;
  public final CountryLookup countryLookup;
  public final AnalyticsLogger analytics;

  public LanbeRoCheckoutViewModel(
    Resources resources,
    OrderStore orderStore,
    PrescriptionCartStore prescriptionCartStore,
    CountryLookup countryLookup,
    AnalyticsLogger analytics
  ) {
    this.resources = resources;
    this.orderStore = orderStore;
    this.prescriptionCartStore = prescriptionCartStore;
    this.countryLookup = countryLookup;
    this.analytics = analytics;
  }

  /** Checks out again with the same products and addresses (the retry after a failed checkout). */
  public final void checkout(List<ProductCartItem> items, long clinicId, long patientId) {
    startCheckout(items, clinicId, patientId);
  }

  public final void startCheckout(List<ProductCartItem> items, long clinicId, long patientId) {
    // Loading is shown before the analytics event and the request.
    loadingState.postValue(new Event<>(true));
    MeasurementHelper.logAnalyticsEvent(
      "product_prescription",
      null,
      "patient_product_prescription",
      analytics,
      "begin_checkout"
    );
    ConsumerSingleObserver<BrandOrderWithItems> observer = new ConsumerSingleObserver<>(
      result -> {
        // The order is posted before the result consumer runs and before the fields below are set.
        orderState.postValue(new Event<>(result));
        // Its rows, addresses and formatted amounts for the screen (app.dashboard.ViewModelResultConsumer kind 3).
        new ViewModelResultConsumer(this, 3).accept(result);
        // The payment of this order: its Stripe client secret, open until it expires.
        order = result;
        sessionId = result.clientSecret;
        // expiresIn is in seconds and is added to the current time in milliseconds. For example,
        // 900 gives a time 15 minutes from now. The 1000L makes the product a long.
        orderDate = new Date(System.currentTimeMillis() + result.expiresIn * 1000L);
        // Loading ends only after the order fields are stored.
        loadingState.postValue(new Event<>(false));
      },
      th -> {
        errorState.postValue(new Event<>(th));
        // A failure leaves order, sessionId and orderDate as they were from any earlier order.
        loadingState.postValue(new Event<>(false));
      }
    );
    orderStore
      .createOrder(items, clinicId, patientId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer);
    disposables.add(observer);
  }

  public final String buildSummary(EntityRecord order) {
    String separator = ", ";
    String labelSeparator = ": ";
    StringBuilder stringBuilder = new StringBuilder(order.code);
    if (SearchUtils.isNotEmpty(order.label)) {
      stringBuilder.append(separator);
      stringBuilder.append(order.label);
    }
    stringBuilder.append("\n");
    if (SearchUtils.isNotEmpty(order.status)) {
      stringBuilder.append(order.status);
      stringBuilder.append(separator);
    }
    stringBuilder.append(order.type);
    stringBuilder.append(" ");
    stringBuilder.append(order.category);
    stringBuilder.append("\n");

    // parentId is resolved to a country name by countryLookup.
    stringBuilder.append(countryLookup.nameFromId(order.parentId));

    if (SearchUtils.isNotEmpty(order.reference)) {
      stringBuilder.append("\n");
      // The mobile line appears only when reference is not empty.
      stringBuilder.append(resources.getString(R.string.fragment_product_prescription_checkout_mobile));
      stringBuilder.append(labelSeparator);
      stringBuilder.append(order.reference);
    }
    if (SearchUtils.isNotEmpty(order.note)) {
      stringBuilder.append("\n");
      stringBuilder.append(
        resources.getString(R.string.fragment_product_prescription_checkout_nif).toUpperCase()
      );
      stringBuilder.append(labelSeparator);
      stringBuilder.append(order.note);
    }
    return stringBuilder.toString();
  }
}
