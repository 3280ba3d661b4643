/*
 * Opens web links in a viewing app and shows or hides the soft keyboard. openLink and
 * openLinkIfHttp pass a link to openUri only when it starts with http, which includes https.
 * showKeyboard focuses the field, moves the cursor to the end on a later pass of the message
 * queue, and asks the input method to show.
 */
package utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public final class KeyboardAndLinks {

  public static void openLinkIfHttp(Context context, String goToLink) {
    // A null link, or one without the http prefix, is ignored. The check is case-sensitive, so a
    // link starting with HTTP is ignored too.
    if (goToLink != null && goToLink.startsWith("http")) {
      openUri(context, Uri.parse(goToLink));
    }
  }

  public static void openUri(Context context, Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // If no app can handle the URI, startActivity throws ActivityNotFoundException, and it is not
    // caught here.
    context.startActivity(intent);
  }

  public static void hideKeyboard(Context context, View view) {
    if (view != null) {
      InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);
      if (imm == null || !imm.isActive()) {
        // Hiding is skipped quietly when no input method is active.
        return; // Do nothing if the InputMethodManager is not available or not active
      }
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void showKeyboard(EditText editText) {
    editText.requestFocus();
    // Posting defers the selection until pending view work is done, so the cursor ends up after
    // the last character.
    editText.post(new SelectEditTextRunnable(editText));
    InputMethodManager imm =
        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  public static void openLink(Context context, String link) {
    openLinkIfHttp(context, link);
  }
}
