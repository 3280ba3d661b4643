/*
 * When run, puts the cursor of the stored EditText after its last character;
 * KeyboardAndLinks.showKeyboard posts it so this happens after pending view work.
 */
package utility;

import android.widget.EditText;

public final class SelectEditTextRunnable implements Runnable {
    public final EditText editText;

    public SelectEditTextRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        editText.setSelection(editText.getText().length());
    }
}
