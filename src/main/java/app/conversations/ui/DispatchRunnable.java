/*
 * Runnable that picks its action by kind. Kind 0 hides the conversation activity's connection
 * alert with GONE, which also frees its layout space. Any other kind reloads today's shopping list
 * on the view model.
 */
package app.conversations.ui;

import android.view.View;

import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

public final class DispatchRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public final void run() {
        switch (this.kind) {
            default: {
                ((NewShoppingListViewModel)this.target).loadTodayList();
                return;
            }
            // Kind 0 leaves the switch and hides the alert below.
            case 0:
        }
        ((ConversationActivity)this.target).connectionAlert.setVisibility(View.GONE);
    }
}
