package app.orders.ui;

import android.view.View;

import androidx.annotation.StringRes;

import co.torravel.ikarian.R;

import app.base.BaseFragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * Both helpers attach the snackbar to the activity content view. They need the fragment to be
 * attached, since getActivity() is dereferenced.
 */
public abstract class SnackbarFragment extends BaseFragment {

  public final void showSnackbarWithRetry(@StringRes int text,
      View.OnClickListener onRetryListener) {
    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text,
        Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(R.string.error_try_again, onRetryListener);
    snackbar.show();
  }

  /** An error text that stays until the user takes the given action (e.g. a retry). */
  public final void showErrorWithAction(@StringRes int text, View.OnClickListener action) {
    showSnackbarWithRetry(text, action);
  }

  /** An error text shown for a while. */
  public final void showErrorMessage(@StringRes int text) {
    showSnackbar(text);
  }

  public final void showSnackbar(@StringRes int text) {
    Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG)
        .show();
  }
}
