/*
 * Handles a tap on the checkout control. It first checks the payment session and the order
 * deadline held in the fragment's view model, and only then opens the Stripe payment sheet. A
 * blank session id, or an order date that is missing or already past, is posted as a one-shot
 * error event on the model's error state. In those cases no sheet is shown. Only a non-blank
 * session with an unexpired date reaches the sheet and the analytics log.
 */
package app.orders.ui;

import android.content.res.ColorStateList;
import android.view.View;

import app.callback.MeasurementHelper;

import co.torravel.ikarian.R;
import co.torravel.nutrium.lanbero.exceptions.ClientSecretException;
import co.torravel.nutrium.lanbero.exceptions.PaymentExpiredException;
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;

import com.stripe.android.paymentsheet.PaymentSheet;

import app.event.Event;

import hq.SearchUtils;

import utility.DateTimeUtils;

public final class CheckoutClickListener implements View.OnClickListener {
  public final LanbeRoCheckoutFragment fragment;

  public CheckoutClickListener(LanbeRoCheckoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    LanbeRoCheckoutFragment boundFragment = this.fragment;
    LanbeRoCheckoutViewModel model = boundFragment.viewModel;
    // The secondary color is passed below as a ColorStateList to tint the payment sheet's primary
    // button.
    int primaryColor = boundFragment.getResources().getColor(R.color.secondary);
    if (SearchUtils.isBlank(model.sessionId)) {
      model.errorState.postValue(new Event<>(new ClientSecretException(model.sessionId)));
    } else if (model.orderDate == null || DateTimeUtils.nowAsDate().after(model.orderDate)) {
      // A null date is reported as an empty string rather than being dereferenced.
      model.errorState.postValue(new Event<>(new PaymentExpiredException(model.orderDate != null ? model.orderDate.toString() : "")));
    } else {
      PaymentSheet.Configuration paymentSheetConfiguration = new PaymentSheet.Configuration("", null, null, ColorStateList.valueOf(primaryColor));
      model.paymentSheet.presentWithPaymentIntent(model.sessionId, paymentSheetConfiguration);
      MeasurementHelper.logAnalyticsEvent("product_prescription", null, "patient_product_prescription", model.analytics, "add_payment_info");
    }
  }
}
