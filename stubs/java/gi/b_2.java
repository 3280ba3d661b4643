// Stand-in for material's MaterialAlertDialogBuilder under its shrunk name (gi.b_2) and shrunk
// members, as app/dashboard/ObserveViewModelCoroutine.kt calls them: n = setTitle, j = setMessage,
// l = setPositiveButton, k = setNegativeButton, i = show; a.k = the cancelable flag of the
// builder's params (AlertController.AlertParams.mCancelable).
package gi;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {

    /** The builder's params, as far as the callers set them. */
    public static final class Params {
        public boolean k = true;
    }

    public final Params a = new Params();

    public b_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public b_2 n(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b_2 j(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b_2 l(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public b_2 k(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog i() {
        setCancelable(a.k);
        return show();
    }
}
