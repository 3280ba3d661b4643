/*
 * Limits an EditText to a decimal number with at most the given number of fraction digits, using
 * either a dot or a comma as the separator. beforeTextChanged saves the text and the cursor.
 * afterTextChanged checks the new text against both patterns and puts the saved state back if
 * neither matches. The selfChange flag keeps that restore from being saved or checked as a user
 * edit.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DecimalInputWatcher implements TextWatcher {
    public final EditText editText;

    public final Pattern dotPattern;

    public final Pattern commaPattern;

    public String previousText;

    public int cursorPosition;

    public boolean selfChange;

    public DecimalInputWatcher(final EditText editText, int decimals) {
        this.editText = editText;
        this.previousText = "";
        this.selfChange = false;

        // With decimals = 2, "12.34", "12." and "." match, but "12.345" does not. The empty text
        // matches through the empty alternative. A comma text such as "1,5" passes only the comma
        // pattern.
        this.dotPattern = Pattern.compile(String.format(Locale.ROOT, "[0-9]*((\\.[0-9]{0,%d})?)||(\\.)?", decimals));
        this.commaPattern = Pattern.compile(String.format(Locale.ROOT, "[0-9]*((,[0-9]{0,%d})?)||(,)?", decimals));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!selfChange) {
            previousText = s.toString();
            cursorPosition = editText.getSelectionStart();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText during a restore fires this watcher again. The flag skips that round and is
        // cleared here, so the next real edit is checked.
        if (selfChange) {
            selfChange = false;
        } else {
            String newText = s.toString();

            Matcher dotMatcher = this.dotPattern.matcher(newText);
            Matcher commaMatcher = this.commaPattern.matcher(newText);

            // Invalid input is replaced by the text from before the change.
            boolean matchesPattern = dotMatcher.matches() || commaMatcher.matches();
            if (!matchesPattern) {
                selfChange = true;
                editText.setText(previousText);
                // The cursor goes back to where it was before the rejected edit.
                editText.setSelection(cursorPosition);
            }
        }
    }
}
