/*
 * Forwards the anonymous-sending switch to the dialog's view model only when the new state differs
 * from the view model's flag. The flag is updated before sending, so a repeated callback with the
 * same value sends nothing.
 */
package app.teldetec.listener;

import android.widget.CompoundButton;

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;

public final class TeldeTecCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final TeldeTecDialog owner;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    TeldeTecViewModel viewModel = this.owner.viewModel;
    if (isChecked != viewModel.switchChecked) {
      viewModel.switchChecked = isChecked;
      viewModel.sendAsAnonymous(isChecked);
    }
  }

  public TeldeTecCheckedChangeListener(TeldeTecDialog teldeTecDialog) {
    this.owner = teldeTecDialog;
  }
}
