package app.shoppinglist;

import android.view.View;

import utility.KeyboardAndLinks;

/**
 * The soft keyboard of the shopping list item screens: hides it from the given view's window.
 */
public final class ShoppingListKeyboard {
    public void hide(View view) {
        if (view != null) {
            KeyboardAndLinks.hideKeyboard(view.getContext(), view);
        }
    }
}
