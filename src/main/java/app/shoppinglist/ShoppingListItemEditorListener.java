/*
 * Handles keyboard actions on a text field of NewShoppingListItemFragment. When the done action
 * arrives, it saves the item through the fragment's view model.
 */
package app.shoppinglist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import co.torravel.nutrium.shoppinglist.view.NewShoppingListItemFragment;

public final class ShoppingListItemEditorListener implements TextView.OnEditorActionListener {
    public final NewShoppingListItemFragment fragment;

    public ShoppingListItemEditorListener(NewShoppingListItemFragment newShoppingListItemFragment) {
        this.fragment = newShoppingListItemFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        NewShoppingListItemFragment newShoppingListItemFragment = this.fragment;
        // 6 is the "done" IME action
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves other actions to the TextView's default handling, while true
            // marks the done action as consumed.
            return false;
        }
        newShoppingListItemFragment.viewModel.save();
        return true;
    }
}
