package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * DialogFragment base for the app's dialogs. The injection chains fill the child injector
 * (named androidInjector or dispatchingAndroidInjector) and the view-model factory; injection runs
 * in onAttach, as in dagger's DaggerDialogFragment. A subclass may build its dialog in
 * onCreateDialog(); when it gives none, the default DialogFragment dialog is used.
 */
public abstract class BaseDialogFragment extends DialogFragment implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector != null ? androidInjector : dispatchingAndroidInjector;
    }

    /**
     * The dialog of this fragment; null leaves the default one.
     */
    public Dialog onCreateDialog() {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = onCreateDialog();
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    /**
     * Closes the dialog; allowStateLoss lets it close after the host saved its state. A dialog
     * that is already closing (fromOnDismiss) is not dismissed twice.
     */
    protected void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (fromOnDismiss || getParentFragmentManager().isDestroyed()) {
            return;
        }
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
