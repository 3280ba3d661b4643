// Stand-in for PasswordEditText (com.maksim88:PasswordEditText, not served): a password field whose text can be shown or hidden.
package com.maksim88.passwordedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class PasswordEditText extends AppCompatEditText {
    private boolean passwordVisible;

    public PasswordEditText(Context context) {
        super(context);
        applyVisibility();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyVisibility();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyVisibility();
    }

    /** Shows the password as plain text (true) or masked (false). */
    public void showPasswordVisibilityIndicator(boolean visible) {
        // In this stub the flag itself switches the text between masked and plain, whereas the
        // library's method only shows or hides its eye icon.
        passwordVisible = visible;
        applyVisibility();
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    private void applyVisibility() {
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }
}
