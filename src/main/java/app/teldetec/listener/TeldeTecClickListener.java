/*
 * Handles a tap according to classId. A value of 0 closes the dialog through its view model, and
 * any other value presses back on a payment options activity. The target must be the type its
 * classId expects, or the cast fails.
 */
package app.teldetec.listener;

import android.view.View;

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

public final class TeldeTecClickListener implements View.OnClickListener {
  // selects which of the shared click handlers runs
  public final int classId;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (classId) {
      case 0:
        TeldeTecDialog dialog = (TeldeTecDialog) this.target;
        TeldeTecViewModel viewModel = dialog.viewModel;
        viewModel.close();
        return;
      default:
        ((PaymentOptionsActivity) this.target).onBackPressed();
        return;
    }
  }

  public TeldeTecClickListener(Object obj, int i) {
    this.classId = i;
    this.target = obj;
  }
}
