/*
 * Moves focus to a MaterialDialog's input field and asks the input method manager to show the soft
 * keyboard for that field.
 */
package ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class FocusKeyboardRunnable implements Runnable {
    public final MaterialDialog dialog;
    public final MaterialDialog.Builder builder;

    public FocusKeyboardRunnable(MaterialDialog dialog, MaterialDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void run() {
        dialog.getInputEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null. In that case only the focus is moved.
        if (imm != null) {
            imm.showSoftInput(dialog.getInputEditText(), 1);
        }
    }
}
