package app.teldetec.listener;

import android.widget.CompoundButton;

import async.Coroutines;

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;

import scopes.CoroutineScopes;

/**
 * Pushes switch changes from the review dialog to its view model.
 */
public final class TeldeTecCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final TeldeTecDialog owner;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    TeldeTecViewModel viewModel = this.owner.viewModel;
    // Skips calls that match the stored state, so re-binding the same value starts no second
    // coroutine.
    if (isChecked != viewModel.switchChecked) {
      // The state is stored before the coroutine launches, so a repeated event during the run is
      // ignored.
      viewModel.switchChecked = isChecked;
      Coroutines.launch(CoroutineScopes.viewModelScope(viewModel), null, 0,
          new CheckedChangeCoroutine(viewModel, isChecked, null), 3);
    }
  }

  public TeldeTecCheckedChangeListener(TeldeTecDialog teldeTecDialog) {
    this.owner = teldeTecDialog;
  }
}
