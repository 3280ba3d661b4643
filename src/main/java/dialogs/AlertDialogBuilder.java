package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A Material alert dialog builder whose settings not passed through a setter are kept in params
 * and applied when the dialog is shown.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    /** Settings applied by show(). */
    public static final class Params {
        /** Whether back and outside touches close the dialog. */
        public boolean cancelable = true;
    }

    public final Params params = new Params();

    /**
     * overrideThemeResId 0 uses the Material alert dialog theme of the context's theme.
     */
    public AlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    @Override
    public AlertDialog show() {
        setCancelable(params.cancelable);
        return super.show();
    }
}
