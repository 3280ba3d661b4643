/*
 * Passes rating changes made by the user to the dialog's view model as whole numbers; the cast
 * truncates, so 3.5 stars becomes 3.
 */
package app.teldetec.listener;

import android.widget.RatingBar;

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;

public final class TeldeTecRatingChangedListener implements RatingBar.OnRatingBarChangeListener {
  public final TeldeTecDialog owner;

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
    // only ratings set by the user are forwarded
    if (z) {
      TeldeTecViewModel viewModel = this.owner.viewModel;
      viewModel.setRating((int) f);
    }
  }

  public TeldeTecRatingChangedListener(TeldeTecDialog teldeTecDialog) {
    this.owner = teldeTecDialog;
  }
}
